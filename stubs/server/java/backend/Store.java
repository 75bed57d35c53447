/*
 * The backend stand-in's in-memory store: tables of JSON rows seeded from backend/seed.json, with the logged-in
 * tokens and the SMS codes the gateway stand-in made. Rows are kept in the shape of the app's beans.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {

    final JsonObject tables;
    /** token -> uid */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code sent */
    public final Map<String, String> codes = new HashMap<>();

    Store() {
        tables = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // the seed's times are as of seedTime: move them on by the whole days since, so its dates stay ahead
        long days = (System.currentTimeMillis() / 1000 - tables.get("seedTime").getAsLong()) / 86400;
        if (days > 0) shift(tables, days * 86400);
    }

    /** adds s to every Unix-seconds value (ten digits) under e */
    private static void shift(JsonElement e, long s) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) shift(c, s);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                JsonElement v = c.getValue();
                if (v.isJsonPrimitive() && v.getAsString().matches("1\\d{9}")) {
                    c.setValue(new com.google.gson.JsonPrimitive(String.valueOf(v.getAsLong() + s)));
                } else {
                    shift(v, s);
                }
            }
        }
    }

    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    /** the rows whose key holds value; every row when value is null */
    public synchronized List<JsonObject> where(String table, String key, String value) {
        return where(table, has(key, value));
    }

    /** the rows of table that pass the test */
    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    public synchronized JsonObject find(String table, String key, String value) {
        return find(table, has(key, value));
    }

    public synchronized JsonObject find(String table, Predicate<JsonObject> test) {
        List<JsonObject> l = where(table, test);
        return l.isEmpty() ? null : l.get(0);
    }

    private static Predicate<JsonObject> has(String key, String value) {
        return o -> value == null || (o.has(key) && value.equals(o.get(key).getAsString()));
    }

    /** adds the row with the next numeric id under idKey */
    public synchronized JsonObject add(String table, String idKey, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey)) max = Math.max(max, Integer.parseInt(o.get(idKey).getAsString()));
        }
        row.addProperty(idKey, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** removes the first row that passes the test; false when there is none */
    public synchronized boolean remove(String table, Predicate<JsonObject> test) {
        JsonObject o = find(table, test);
        return o != null && table(table).remove(o);
    }

    public synchronized String login(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    public synchronized JsonObject userByToken(String uid, String token) {
        return uid.equals(tokens.get(token)) ? find("users", "uid", uid) : null;
    }

    private static byte[] png;

    /** a 16x16 solid grey PNG, served for every image path with no upload */
    static synchronized byte[] placeholderPng() throws Exception {
        if (png != null) return png;
        int w = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w * 3; x++) raw.write(0xb0);
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return png = out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        java.io.DataOutputStream o = new java.io.DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }
}
