/*
 * Stand-in for the app's PHP backend (index.php/Home/<Module>/<action>), which can't be had: a small working
 * replacement on the JDK's com.sun.net.httpserver with an in-memory store (Store) seeded from seed.json.
 * The app reaches it through the JVM's proxy settings alone: http on one port, https through a CONNECT relay to an
 * HttpsServer (TLS on Conscrypt, key in the PKCS12 file named by javax.net.ssl.trustStore).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    public static final Logger LOG = Logger.getLogger("backend");
    /** handlers by lower-case "module/action" */
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Gson GSON = new Gson();
    public static Store store;

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: its form/query parameters and uploaded files. */
    public static class Req {
        public final String method, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** the logged-in user's row, from uid and token; null when they don't match */
        public JsonObject user() {
            return store.userByToken(p("uid"), p("token"));
        }
    }

    static {
        Api.registerAll(ROUTES);
    }

    /** Starts the server once per JVM and points the JVM's proxy settings at it; returns the http port. */
    public static synchronized int start() throws Exception {
        String running = System.getProperty("backend.port");
        if (running != null) return Integer.parseInt(running);
        store = new Store();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", Backend::serve);
        http.start();
        int httpPort = http.getAddress().getPort();
        int relayPort = startHttps();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpPort));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(relayPort));
        System.setProperty("backend.port", String.valueOf(httpPort));
        LOG.info("backend on http " + httpPort + ", https relay " + relayPort);
        return httpPort;
    }

    private static int startHttps() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore");
        if (file == null) return 0;
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", Backend::serve);
        https.start();
        int target = https.getAddress().getPort();
        ServerSocket relay = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket client = relay.accept();
                    new Thread(() -> tunnel(client, target)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-relay");
        t.setDaemon(true);
        t.start();
        return relay.getLocalPort();
    }

    /** answers a CONNECT, then copies bytes both ways between the client and the https server */
    private static void tunnel(Socket client, int target) {
        try (Socket server = new Socket("127.0.0.1", target)) {
            InputStream in = client.getInputStream();
            int last = 0, c;
            while ((c = in.read()) != -1) {
                last = (last << 8) | c;
                if (last == 0x0d0a0d0a) break;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> copy(server, client));
            back.start();
            copy(client, server);
            back.join();
        } catch (Exception ignored) {
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    /** "index.php/Home/User/homepage", "/Home/User/homepage", "//index.php/..." all give "user/homepage" */
    static String route(String path) {
        String p = path.replaceAll("/+", "/").toLowerCase();
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("index.php/")) p = p.substring(10);
        if (p.startsWith("home/")) p = p.substring(5);
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        try {
            Req r = new Req(ex.getRequestMethod(), path);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q, r.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8), r.params);
            }
            Handler h = ROUTES.get(route(path));
            if (h == null) {
                byte[] upload = Api.UPLOADS.get(path.replaceAll("/+", "/").substring(1));
                if (upload != null) {
                    String kind = java.net.URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, kind == null ? "application/octet-stream" : kind, upload);
                    return;
                }
                if (path.matches("(?i).*\\.(jpe?g|png|gif)$")) {
                    send(ex, 200, "image/png", Store.placeholderPng());
                    return;
                }
                if (path.toLowerCase().endsWith(".apk")) { // the update's package: an empty zip stands for it
                    send(ex, 200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
                    return;
                }
                LOG.warning("no handler: " + r.method + " " + path);
                send(ex, 404, "application/json", "{\"state\":\"0\",\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out = h.handle(r);
            String json = out instanceof String ? (String) out : GSON.toJson(out);
            LOG.info(r.method + " " + route(path) + " " + r.params.keySet() + (ex instanceof HttpsExchange ? " https" : " http") + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(ex, 200, (json.startsWith("<") ? "text/html" : "application/json") + ";charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LOG.warning(path + ": " + e);
            send(ex, 500, "application/json", ("{\"state\":\"0\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            if (name == null) continue;
            if (attr(headers, "filename") != null) {
                String key = name;
                for (int i = 1; r.files.containsKey(key); i++) key = name + "#" + i;
                r.files.put(key, data.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.params.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Runs the server by itself until stopped; prints the proxy settings an app JVM needs. */
    public static void main(String[] args) throws Exception {
        int port = start();
        System.out.println("-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + System.getProperty("https.proxyPort"));
        Thread.currentThread().join();
    }

}
