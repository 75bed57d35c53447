/*
 * The backend stand-in's routes and envelopes: each module class registers its actions ("module/action",
 * lower case) with a handler that computes the answer from the request and the Store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class Api {

    static final String RELOGIN = "登录已过期，请重新登录";
    /** uploaded files by the relative path handed back to the app, where Backend serves them */
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    private static final Random RND = new Random();
    private static int uploads;

    interface Step {
        Object run(JsonObject row) throws Exception;
    }

    static void registerAll(Map<String, Backend.Handler> routes) {
        HomeApi.register(routes);
        AccountApi.register(routes);
        EventApi.register(routes);
        PlaceApi.register(routes);
        PeopleApi.register(routes);
        WalletApi.register(routes);
    }

    static Store store() {
        return Backend.store;
    }

    /** {"state":"1","msg":msg, key1:value1, ...}: values as in obj */
    static JsonObject ok(String msg, Object... kv) {
        return fill(obj("state", "1", "msg", msg), kv);
    }

    static JsonObject fail(String msg) {
        return obj("state", "0", "msg", msg);
    }

    /** a row {key1:value1, ...}: values are JsonElements, Lists of them, Strings or numbers (kept as Strings) */
    static JsonObject obj(Object... kv) {
        return fill(new JsonObject(), kv);
    }

    private static JsonObject fill(JsonObject o, Object[] kv) {
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof List) o.add(key, array((List<?>) v));
        else o.addProperty(key, v == null ? null : String.valueOf(v));
    }

    static JsonArray array(List<?> rows) {
        JsonArray a = new JsonArray();
        for (Object r : rows) a.add((JsonElement) r);
        return a;
    }

    /** a copy of row holding only the given keys */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (row.has(k)) o.add(k, row.get(k));
        return o;
    }

    /** the rows that pass the test, each picked to the given keys */
    static List<JsonObject> items(List<JsonObject> rows, Predicate<JsonObject> test, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) if (test.test(x)) out.add(pick(x, keys));
        return out;
    }

    static List<JsonObject> items(List<JsonObject> rows, String... keys) {
        return items(rows, x -> true, keys);
    }

    /** into with every key of from */
    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    /** page p (from 0 or 1 as the caller counts) of size n */
    static <T> List<T> page(List<T> rows, int p, int n) {
        int from = Math.max(0, p * n);
        return from >= rows.size() ? rows.subList(0, 0) : rows.subList(from, Math.min(rows.size(), from + n));
    }

    /** the page the request asks for ("p", from 1, default 1) of size n */
    static <T> List<T> page(List<T> rows, Backend.Req q, int n) {
        return page(rows, num(q.p("p"), 1) - 1, n);
    }

    /** {state, msg, num, key: page p of size n}: msg done, or 没有更多数据 when the page is empty; first is the number of the first page (0 or 1) */
    static JsonObject list(Backend.Req q, String done, String key, int n, int first, List<JsonObject> rows) {
        List<JsonObject> page = page(rows, num(q.p("p"), first) - first, n);
        return ok(page.isEmpty() ? "没有更多数据" : done, "num", rows.size(), key, page);
    }

    /** rows by the number under key, largest (newest) first */
    static List<JsonObject> newest(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparingLong((JsonObject x) -> lng(x, key)).reversed());
        return rows;
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double dbl(String v, double dflt) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** the text under key, "" when the row or the key is missing */
    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** the number under key (decimals cut off), 0 when there is none */
    static long lng(JsonObject o, String key) {
        return (long) dbl(s(o, key), 0);
    }

    /** the time in Unix seconds */
    static long secs() {
        return System.currentTimeMillis() / 1000;
    }

    /** the time in Unix seconds as the tables keep it */
    static String now() {
        return String.valueOf(secs());
    }

    /** runs step with the logged-in user (uid + token), else answers fail(msg) */
    static Object user(Backend.Req q, String msg, Step step) throws Exception {
        JsonObject u = q.user();
        return u == null ? fail(msg) : step.run(u);
    }

    static Object user(Backend.Req q, Step step) throws Exception {
        return user(q, RELOGIN, step);
    }

    /** me (may be null) follows the user uid */
    static boolean follows(JsonObject me, String uid) {
        return me != null && store().where("follows", "uid", s(me, "uid")).stream().anyMatch(f -> s(f, "follow_uid").equals(uid));
    }

    /** the users who pass the test */
    static List<JsonObject> users(Predicate<JsonObject> test) {
        return store().where("users", test);
    }

    /** removes the first row of table that passes the test: ok(done), else fail(none) */
    static JsonObject drop(String table, Predicate<JsonObject> test, String done, String none) {
        return store().remove(table, test) ? ok(done) : fail(none);
    }

    /** rows whose keys hold the given values: is(k1, v1, k2, v2, ...) */
    static Predicate<JsonObject> is(String... kv) {
        return o -> {
            for (int i = 0; i < kv.length; i += 2) if (!kv[i + 1].equals(s(o, kv[i]))) return false;
            return true;
        };
    }

    static List<JsonObject> album(String uid) {
        return items(store().where("albums", "uid", uid), "uaId", "uImage");
    }

    /** the SMS gateway stand-in: makes a code for the phone, keeps it in the store and logs it */
    static void sendCode(String phone) {
        String code = String.format("%06d", RND.nextInt(1000000));
        synchronized (store()) {
            store().codes.put(phone, code);
        }
        Backend.LOG.info("短信验证码 " + phone + ": " + code);
    }

    /** keeps an uploaded file and answers the relative path it is served under, e.g. Uploads/place/1796000000_3.jpg */
    static synchronized String upload(String name, String ext, byte[] file) {
        String path = "Uploads/" + name + now() + "_" + (++uploads) + ext;
        UPLOADS.put(path, file);
        return path;
    }

    /** great-circle distance in meters */
    static double meters(double lon1, double lat1, double lon2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** meters as a list shows them: "800m" or "1.2km" */
    static String distance(double m) {
        return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }
}
