/*
 * The backend stand-in's routes and envelopes: each module class registers its actions ("module/action",
 * lower case) with a handler that computes the answer from the request and the Store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class Api {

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

    /** {"state":"1","msg":msg, key1:value1, ...}: values are JsonElements, Strings or numbers */
    static JsonObject ok(String msg, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "1");
        o.addProperty("msg", msg);
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("msg", msg);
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

    /** page p (from 0 or 1 as the caller counts) of size n */
    static <T> List<T> page(List<T> rows, int p, int n) {
        int from = Math.max(0, p * n);
        return from >= rows.size() ? rows.subList(0, 0) : rows.subList(from, Math.min(rows.size(), from + n));
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
