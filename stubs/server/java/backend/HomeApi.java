/*
 * Backend stand-in: the endpoints of the start and the four tabs.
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
            double lon = dbl(req.p("uLon"), Double.NaN), lat = dbl(req.p("uLat"), Double.NaN);
            if (Double.isNaN(lon) || Double.isNaN(lat)) return fail("定位失败");
            JsonObject me = req.user();
            if (me != null) {
                me.addProperty("uLon", req.p("uLon"));
                me.addProperty("uLat", req.p("uLat"));
            }
            List<JsonObject> users = new ArrayList<>(), places = new ArrayList<>();
            for (JsonObject u : users(u -> u != me)) {
                double d = meters(lon, lat, dbl(s(u, "uLon"), Double.NaN), dbl(s(u, "uLat"), Double.NaN));
                if (Double.isNaN(d)) continue;
                JsonObject o = userRow(u, me);
                o.addProperty("distance", d);
                users.add(o);
            }
            for (JsonObject p : store().where("places", "pExamine", "1")) {
                double d = meters(lon, lat, dbl(s(p, "lon"), Double.NaN), dbl(s(p, "lat"), Double.NaN));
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
            List<JsonObject> users = users(u -> u != me);
            users.sort(Comparator.comparingInt((JsonObject u) -> store().where("follows", "follow_uid", s(u, "uid")).size())
                    .thenComparingLong(u -> lng(u, "uIntegral")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : page(users, 0, 6)) rows.add(userRow(u, me));
            List<JsonObject> places = items(newest(store().where("places", "recommend", "1"), "browse"), "pid", "pImg", "pName");
            return ok("查询成功", "advert", adverts(), "user", rows, "place", places, "circle", circles());
        });
    }

    private static JsonObject userRow(JsonObject u, JsonObject me) {
        JsonObject o = pick(u, "uid", "uImg", "nickname", "sex", "hobby");
        o.addProperty("isFollow", follows(me, s(u, "uid")) ? "1" : "0");
        return o;
    }

    private static List<JsonObject> adverts() {
        return items(store().where("adverts", "acId", null), "acImage");
    }

    private static List<JsonObject> circles() {
        return items(store().where("circles", "crId", null), "crId", "crName", "crImage", "crSmallImg");
    }

    /** the n rows with the smallest numeric "distance" (meters), which is then written as "800m" or "1.2km" */
    private static List<JsonObject> nearest(List<JsonObject> rows, int n) {
        rows.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        List<JsonObject> l = new ArrayList<>(page(rows, 0, n));
        for (JsonObject o : l) o.addProperty("distance", distance(o.get("distance").getAsDouble()));
        return l;
    }
}
