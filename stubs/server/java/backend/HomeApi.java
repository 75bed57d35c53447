/*
 * Backend stand-in: the endpoints of the start and the four tabs (issue "The start").
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
        // the newest advert in rotation, for the start screen
        r.put("index/homepage_ads", req -> {
            JsonObject ad = null;
            for (JsonObject o : store().where("ads", "haRounding", "1"))
                if (ad == null || lng(o, "haAddTime") > lng(ad, "haAddTime")) ad = o;
            return ad == null ? fail("暂无广告") : ok("查询广告成功", "value", pick(ad, "haId", "haTitle", "haImg", "haType", "haUrl", "haAddTime", "haRounding"));
        });
        r.put("index/version", req -> ok("查询成功", "andriod",
                pick(store().table("version").get(0).getAsJsonObject(), "version", "description", "url")));
        r.put("index/nearbyplaymate", req -> {
            double lon = dbl(req.p("uLon")), lat = dbl(req.p("uLat"));
            if (Double.isNaN(lon) || Double.isNaN(lat)) return fail("定位失败");
            JsonObject me = req.user();
            if (me != null) {
                me.addProperty("uLon", req.p("uLon"));
                me.addProperty("uLat", req.p("uLat"));
            }
            List<JsonObject> users = new ArrayList<>(), places = new ArrayList<>();
            for (JsonObject u : others(me)) {
                double d = meters(lon, lat, dbl(s(u, "uLon")), dbl(s(u, "uLat")));
                if (Double.isNaN(d)) continue;
                JsonObject o = userRow(u, me);
                o.addProperty("distance", d);
                users.add(o);
            }
            for (JsonObject p : store().where("places", "pExamine", "1")) {
                double d = meters(lon, lat, dbl(s(p, "lon")), dbl(s(p, "lat")));
                if (Double.isNaN(d)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("pid", s(p, "pid"));
                o.addProperty("distance", d);
                o.add("placeRow", pick(p, "pid", "pImg", "pName"));
                places.add(o);
            }
            return ok("查询成功", "advert", adverts(), "user", nearest(users, 6), "place", nearest(places, 5), "circle", circles());
        });
        r.put("index/recommendplaymate", req -> {
            JsonObject me = req.user();
            List<JsonObject> users = others(me);
            users.sort(Comparator.comparingInt((JsonObject u) -> store().where("follows", "follow_uid", s(u, "uid")).size())
                    .thenComparingLong(u -> lng(u, "uIntegral")).reversed());
            List<JsonObject> rows = new ArrayList<>(), places = new ArrayList<>();
            for (JsonObject u : page(users, 0, 6)) rows.add(userRow(u, me));
            for (JsonObject p : byBrowse(store().where("places", "recommend", "1"))) places.add(pick(p, "pid", "pImg", "pName"));
            return ok("查询成功", "advert", adverts(), "user", rows, "place", places, "circle", circles());
        });
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long lng(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** every user but me */
    private static List<JsonObject> others(JsonObject me) {
        List<JsonObject> l = store().where("users", "uid", null);
        l.remove(me);
        return l;
    }

    private static JsonObject userRow(JsonObject u, JsonObject me) {
        JsonObject o = pick(u, "uid", "uImg", "nickname", "sex", "hobby");
        boolean follows = me != null && store().where("follows", "uid", s(me, "uid")).stream()
                .anyMatch(f -> s(f, "follow_uid").equals(s(u, "uid")));
        o.addProperty("isFollow", follows ? "1" : "0");
        return o;
    }

    private static List<JsonObject> adverts() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : store().where("adverts", "acId", null)) l.add(pick(a, "acImage"));
        return l;
    }

    private static List<JsonObject> circles() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : store().where("circles", "crId", null)) l.add(pick(c, "crId", "crName", "crImage", "crSmallImg"));
        return l;
    }

    private static List<JsonObject> byBrowse(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject p) -> lng(p, "browse")).reversed());
        return l;
    }

    /** the n rows with the smallest numeric "distance" (meters), which is then written as "800m" or "1.2km" */
    private static List<JsonObject> nearest(List<JsonObject> rows, int n) {
        rows.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        List<JsonObject> l = new ArrayList<>(page(rows, 0, n));
        for (JsonObject o : l) {
            double d = o.get("distance").getAsDouble();
            o.addProperty("distance", d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000));
        }
        return l;
    }

    /** great-circle distance in meters */
    static double meters(double lon1, double lat1, double lon2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
