/*
 * Backend stand-in: the endpoints of places (玩区): the places tab and lists, a place's details, collecting,
 * weather, reviews, reports, what is near it, ticket orders, publishing a place and the lists of my places.
 * Tables: places, place_carousel, place_collections, place_evaluates, place_reports, place_orders.
 * The level check before "I want to play" (User/homepage) is AccountApi's.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class PlaceApi extends Api {

    static final String[] ITEM = {"pid", "pImg", "pName", "browse"};
    /** the radius (km) of "near a place" */
    static final double NEAR = 100;

    static void register(Map<String, Backend.Handler> r) {
        r.put("place/place_show", q -> ok("加载玩区成功",
                "lun", items(store().where("place_carousel", "pid", null), x -> place(s(x, "pid")) != null, "cpImg", "pid"),
                "recommend", items(shown(x -> "1".equals(s(x, "recommend"))), ITEM),
                "boutique", items(shown(x -> "1".equals(s(x, "boutique"))), ITEM)));
        r.put("place/boutique_more", q -> list(q, "加载成功", "boutique", 30, 0, items(shown(x -> "1".equals(s(x, "boutique"))), ITEM)));
        r.put("place/type", q -> list(q, "加载成功", "value", 30, 0, items(shown(x -> q.p("p_type").equals(s(x, "p_type"))), ITEM)));
        r.put("place/recommend", q -> onPlace(q, p -> {
            p.addProperty("browse", String.valueOf(num(s(p, "browse"), 0) + 1));
            JsonObject o = merge(new JsonObject(), p), u = q.user(), finder = store().find("users", "uid", s(p, "pFindUid"));
            o.addProperty("uid", s(p, "pFindUid"));
            o.addProperty("nickname", finder == null ? "" : s(finder, "nickname"));
            o.addProperty("collection", u != null && collected(u, q.p("pid")) != null ? "1" : "0");
            o.addProperty("share_place", "http://share.example/index.php/Home/Share/place/pid/" + s(p, "pid") + "/");
            return ok("加载玩区详情成功", "place", o);
        }));
        r.put("place/collection", q -> withPlace(q, (u, p) -> {
            if (collected(u, s(p, "pid")) != null) return fail("已收藏过该玩区");
            store().add("place_collections", "cpid", obj("uid", s(u, "uid"), "pid", s(p, "pid"), "cTime", now()));
            return ok("收藏成功");
        }));
        r.put("place/cancel_collection", q -> withPlace(q, (u, p) ->
                drop("place_collections", is("uid", s(u, "uid"), "pid", s(p, "pid")), "取消收藏成功", "未收藏该玩区")));
        r.put("place/weather", q -> onPlace(q, p -> ok("获取天气成功", "url",
                "http://api.example/index.php/Home/Place/weather_page?pid=" + s(p, "pid") + "&lon=" + s(p, "lon") + "&lat=" + s(p, "lat"))));
        // a plain stand-in for the weather service, which can't be had: a page naming the place and its point
        r.put("place/weather_page", q -> onPlace(q, p -> "<html><head><meta charset=\"utf-8\"><title>天气</title></head><body><h3>"
                + s(p, "pName") + "</h3><p>经度 " + s(p, "lon") + "，纬度 " + s(p, "lat") + "</p><p>暂无天气预报服务</p></body></html>"));
        r.put("place/evaluate_show", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : newest(store().where("place_evaluates", "pid", q.p("pid")), "peTime")) {
                JsonObject o = pick(e, "peComment", "peTime", "uid");
                JsonObject w = store().find("users", "uid", s(e, "uid"));
                if (w != null) o = merge(o, pick(w, "nickname", "uImg"));
                out.add(o);
            }
            return list(q, "加载成功", "value", 30, 1, out);
        });
        r.put("place/place_report", q -> withPlace(q, (u, p) -> {
            if (q.p("prContent").trim().isEmpty()) return fail("请输入举报内容");
            store().add("place_reports", "prId", obj("uid", s(u, "uid"), "pid", s(p, "pid"), "prTitle", q.p("prTitle"),
                    "prImg", q.p("prImg"), "prContent", q.p("prContent"), "addTime", now()));
            return ok("举报成功，我们会尽快处理");
        }));
        r.put("place/nearby_playmate", q -> onPlace(q, p -> list(q, "加载成功", "value", 15, 1,
                items(near(p, store().where("users", "uid", null), "uLon", "uLat"), "uid", "uImg", "nickname", "hobby"))));
        r.put("place/nearby_services", q -> onPlace(q, p -> list(q, "加载成功", "value", 30, 1,
                items(near(p, shown(x -> q.p("tid").equals(s(x, "p_type")) && x != p), "lon", "lat"), ITEM))));
        r.put("place/placeticket", q -> withPlace(q, (u, p) -> {
            int n = num(q.p("poNumber"), 0);
            if (n < 1) return fail("请选择购票数量");
            if (q.p("poPlayDate").isEmpty()) return fail("请输入游玩日期");
            String total = String.valueOf(Double.parseDouble(s(p, "pPrice")) * n), sn = "PO"
                    + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", store().table("place_orders").size() + 1);
            store().add("place_orders", "poId", obj("poOrderNum", sn, "uid", s(u, "uid"), "pid", s(p, "pid"),
                    "poNumber", String.valueOf(n), "poTotal", total, "poRealTotal", total, "poStatus", "0",
                    "poPlayDate", q.p("poPlayDate"), "poTime", now(), "poTicketMan", q.p("poTicketMan"),
                    "poTicketPhone", q.p("poTicketPhone")));
            return ok("下单成功", "poOrderNum", sn);
        }));
        r.put("user/place_order", q -> user(q, u -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : newest(store().where("place_orders", "uid", s(u, "uid")), "poTime")) {
                JsonObject p = store().find("places", "pid", s(o, "pid"));
                if (p != null && (q.p("poStatus").isEmpty() || q.p("poStatus").equals(s(o, "poStatus"))))
                    out.add(merge(merge(new JsonObject(), o), pick(p, "pName", "pImg", "pPrice", "pAddress")));
            }
            return ok("查询订票单次成功", "value", out);
        }));
        r.put("user/place_evaluate", q -> withPlace(q, (u, p) -> {
            if (q.p("peComment").trim().isEmpty()) return fail("请输入内容");
            store().add("place_evaluates", "peId", obj("pid", s(p, "pid"), "uid", s(u, "uid"),
                    "peComment", q.p("peComment"), "peTime", now()));
            return ok("评论成功");
        }));
        r.put("file/photo", q -> {
            if (!q.files.containsKey("uImg")) return fail("请选择图片");
            return ok("上传成功", "url", upload("photo/", ".jpg", q.files.get("uImg")));
        });
        r.put("place/place_add", q -> user(q, u -> {
            for (String k : new String[]{"pName", "tid", "pAddress", "pDescribe", "pSpecial"})
                if (q.p(k).trim().isEmpty()) return fail("请填写完整的玩区信息");
            if (!q.files.containsKey("pImg")) return fail("请选择图片");
            store().add("places", "pid", obj("pName", q.p("pName"), "pImg", upload("place/", ".jpg", q.files.get("pImg")), "p_type", q.p("tid"),
                    "browse", "0", "boutique", "0", "recommend", "0", "pPrice", "0", "pAddress", q.p("pAddress"),
                    "pDescribe", q.p("pDescribe"), "pNotice", "", "pSpecial", q.p("pSpecial"), "lon", q.p("lon"),
                    "lat", q.p("lat"), "pFindUid", s(u, "uid"), "pExamine", "0", "bid", "0", "addTime", now()));
            return ok("发布成功，等待审核");
        }));
        r.put("user/launch_place", q -> user(q, u -> ok("查询成功", "value", items(newest(store().where("places",
                "pFindUid", s(u, "uid")), "addTime"), p -> !"1".equals(s(p, "launchDel")), "pid", "pName", "pImg", "pExamine"))));
        r.put("user/launch_placedel", q -> user(q, u -> {
            JsonObject p = place(q.p("pid"));
            if (p == null || !s(u, "uid").equals(s(p, "pFindUid"))) return fail("删除失败");
            // an adopted place stays public and only leaves the finder's list
            if ("1".equals(s(p, "pExamine"))) p.addProperty("launchDel", "1");
            else store().table("places").remove(p);
            return ok("删除成功");
        }));
        r.put("user/collect_place", q -> user(q, u -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(store().where("place_collections", "uid", s(u, "uid")), "cTime")) {
                JsonObject p = store().find("places", "pid", s(c, "pid"));
                if (p != null) out.add(merge(pick(c, "cpid", "pid", "cTime"), pick(p, "pImg", "pName", "browse")));
            }
            return ok("查询收藏成功", "value", out);
        }));
        r.put("user/del_place", q -> user(q, u ->
                drop("place_collections", is("cpid", q.p("cpid"), "uid", s(u, "uid")), "取消收藏成功", "未找到该收藏")));
    }

    interface PlaceStep {
        Object run(JsonObject user, JsonObject place) throws Exception;
    }

    static Object onPlace(Backend.Req q, Step step) throws Exception {
        JsonObject p = place(q.p("pid"));
        return p == null ? fail("玩区不存在") : step.run(p);
    }

    static Object withPlace(Backend.Req q, PlaceStep step) throws Exception {
        return user(q, u -> onPlace(q, p -> step.run(u, p)));
    }

    static JsonObject place(String pid) {
        return store().find("places", "pid", pid);
    }

    /** the adopted places that pass the test, most browsed first */
    static List<JsonObject> shown(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store().where("places", "pExamine", "1")) if (test.test(p)) out.add(p);
        return newest(out, "browse");
    }

    static JsonObject collected(JsonObject user, String pid) {
        return store().find("place_collections", is("uid", s(user, "uid"), "pid", pid));
    }

    /** rows within NEAR km of the place, nearest first */
    static List<JsonObject> near(JsonObject p, List<JsonObject> rows, String lonKey, String latKey) {
        double lon = Double.parseDouble(s(p, "lon")), lat = Double.parseDouble(s(p, "lat"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) if (!s(x, lonKey).isEmpty() && km(lon, lat, x, lonKey, latKey) <= NEAR) out.add(x);
        out.sort(Comparator.comparingDouble(x -> km(lon, lat, x, lonKey, latKey)));
        return out;
    }

    static double km(double lon, double lat, JsonObject x, String lonKey, String latKey) {
        return meters(lon, lat, Double.parseDouble(s(x, lonKey)), Double.parseDouble(s(x, latKey))) / 1000;
    }
}
