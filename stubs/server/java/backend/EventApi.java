/*
 * Backend stand-in: the endpoints of events and circles (the events tab, circle and event lists, an event's
 * details, collections, reports, comments, participants, sign-up orders and refunds, publishing, the events a
 * user holds with their sign-ups and consume codes, the events a user joined).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

class EventApi extends Api {

    static final int N = 10;
    static final String LOGIN = "请先登录";
    /** order states of a taken place: paid (待消费), consumed (待评价), reviewed (已评价) */
    static final List<String> JOINED = Arrays.asList("1", "2", "5");
    static final String[] CARD = {"aid", "uid", "uImg", "aImg", "price", "browse", "aTitle"};
    static final String[] DETAIL = {"aid", "uid", "phone", "aImg", "aTitle", "browse", "notice", "place", "aRefund",
            "beginTime", "overTime", "aClosing", "price", "uImg", "nickname", "introduce", "describe", "aLat", "aLon"};
    static final String[] ORDER = {"oRealTotal", "identity", "phone", "consumeCode", "oStatus", "aImg", "aid", "aTitle",
            "nickname", "orderSn", "oTime", "beginTime", "price", "oNumber", "oTotal", "contactName", "contactPhone",
            "oId", "aRefund"};

    static void register(Map<String, Backend.Handler> r) {
        r.put("index/circle", q -> ok("获取成功", "value",
                items(store().where("circles", c -> true), "crId", "crName", "crSmallImg")));
        r.put("playmate/circleactivity", q -> {
            List<JsonObject> circles = store().where("circles", c -> true);
            int i = num(q.p("crId"), 0);
            String crId = i > 0 && i <= circles.size() ? s(circles.get(i - 1), "crId") : null;
            String id = q.p("identity"), sort = q.p("sort");
            List<JsonObject> l = store().where("activities", a -> (crId == null || crId.equals(s(a, "crId")))
                    && (!"0".equals(id) && !"1".equals(id) || id.equals(s(a, "identity"))));
            l.sort("aClosing".equals(sort) ? by("aClosing") : by("addTime".equals(sort) ? "addTime" : "browse").reversed());
            return ok("获取成功", "num", l.size(),
                    "carousel", items(store().where("carousel", c -> true), "caImg", "caTitle", "caType", "identity", "aid", "caUrl"),
                    "activity", cards(page(l, q, N), "aid", "aImg", "uImg", "uid", "place", "aTitle", "nickname", "identity"));
        });
        r.put("index/activity_circle", q -> {
            String lon = q.p("uLon"), lat = q.p("uLat"), sort = q.p("sort");
            double x = dbl(lon, 0), y = dbl(lat, 0);
            boolean here = !lon.trim().isEmpty() && !lat.trim().isEmpty() && (x != 0 || y != 0); // else the distance is 0
            List<JsonObject> l = store().where("activities", a -> q.p("circle").equals(s(a, "crId"))).stream().map(a -> {
                JsonObject o = pick(a, "aid", "aTitle", "place", "beginTime", "price", "aImg");
                o.addProperty("distance", String.valueOf(here ? Math.round(meters(x, y, dbl(s(a, "aLon"), 0), dbl(s(a, "aLat"), 0))) : 0));
                return o;
            }).collect(Collectors.toList());
            l.sort(by("price".equals(sort) || "distance".equals(sort) ? sort : "beginTime"));
            List<JsonObject> out = page(l, q, N);
            for (JsonObject o : out) o.addProperty("distance", distance((long) dbl(s(o, "distance"), 0)));
            return ok(l.isEmpty() ? "该圈子暂无活动" : "获取成功", "num", l.size(), "value", out);
        });
        r.put("playmate/activity_more", q -> sorted(q, "0"));
        r.put("playmate/official_more", q -> sorted(q, "1"));
        r.put("dandy/before", q -> ok("获取成功", "activity", cards(filter(q, null), CARD)));
        r.put("activity/show", q -> {
            JsonObject a = event(q.p("aid"));
            if (a == null) return fail("活动不存在");
            a.addProperty("browse", String.valueOf(num(s(a, "browse"), 0) + 1));
            JsonObject o = card(a, DETAIL), u = q.user();
            o.addProperty("collection", u != null && store().find("activity_collections", is("uid", s(u, "uid"), "aid", s(a, "aid"))) != null ? "1" : "0");
            o.addProperty("share_activity", "http://share.example/index.php/Home/Share/activity/aid/" + s(a, "aid") + "/");
            return ok("获取成功", "activity", list(o), "order", items(joiners(s(a, "aid")), "uid", "uImg"));
        });
        r.put("activity/collection_activity", q -> user(q, LOGIN, u -> {
            if (event(q.p("aid")) == null) return fail("活动不存在");
            if (store().find("activity_collections", is("uid", s(u, "uid"), "aid", q.p("aid"))) != null) return fail("已经收藏过了");
            store().add("activity_collections", "caid", obj("uid", s(u, "uid"), "aid", q.p("aid"), "caTime", now()));
            return ok("收藏成功");
        }));
        r.put("activity/collection_cancel", q -> user(q, LOGIN, u -> drop("activity_collections", is("uid", s(u, "uid"), "aid", q.p("aid")), "取消收藏成功", "还没有收藏")));
        r.put("activity/activity_report", q -> user(q, LOGIN, u -> {
            if (event(q.p("aid")) == null) return fail("活动不存在");
            if (q.p("arContent").trim().isEmpty()) return fail("请输入举报内容");
            store().add("activity_reports", "arId", obj("uid", s(u, "uid"), "aid", q.p("aid"), "arTitle", q.p("arTitle"),
                    "arContent", q.p("arContent"), "arImg", q.p("arImg"), "arTime", now()));
            return ok("举报成功，我们会尽快处理");
        }));
        r.put("activity/evaluate_show", q -> {
            List<JsonObject> l = store().where("activity_evaluates", is("aid", q.p("aid")));
            l.sort(by("eTime").reversed());
            return ok(l.isEmpty() ? "暂无评论" : "获取成功", "num", l.size(),
                    "value", cards(page(l, q, N), "eComment", "nickname", "eTime", "uImg", "uid"));
        });
        r.put("activity/join_user", q -> {
            List<JsonObject> l = joiners(q.p("aid"));
            return ok(l.isEmpty() ? "暂无参与者" : "获取成功", "num", l.size(),
                    "arr", items(page(l, q, N), "uid", "uImg", "nickname", "hobby"));
        });
        r.put("activity/order", q -> user(q, LOGIN, u -> {
            JsonObject a = event(q.p("aid"));
            int n = num(q.p("oNumber"), 0);
            if (a == null) return fail("活动不存在");
            if (n < 1) return fail("请选择购票数量");
            if (secs() > num(s(a, "aClosing"), 0)) return fail("活动报名已截止");
            if (taken(s(a, "aid")) + n > num(s(a, "number"), 0)) return fail("活动名额不足");
            JsonObject o = store().add("orders", "oId", obj("uid", s(u, "uid"), "aid", s(a, "aid"), "oNumber", n,
                    "oTotal", q.p("oTotal"), "oRealTotal", q.p("oRealTotal"), "oStatus", "0", "oTime", now(),
                    "contactName", q.p("contactName"), "contactPhone", q.p("contactPhone"), "consumeCode", "", "dandyStatus", "-1"));
            o.addProperty("orderSn", String.format("GW%tY%<tm%<td%04d", new java.util.Date(), num(s(o, "oId"), 0)));
            return ok("下单成功", "orderData", obj("orderSn", s(o, "orderSn"), "oid", s(o, "oId")));
        }));
        r.put("user/activity_order", q -> user(q, LOGIN, u -> {
            String st = q.params.get("oStatus");
            List<JsonObject> l = store().where("orders", o -> s(u, "uid").equals(s(o, "uid")) && event(s(o, "aid")) != null
                    && (st == null || st.equals(s(o, "oStatus")) || "3".equals(st) && "4".equals(s(o, "oStatus"))));
            l.sort(by("oTime").reversed());
            return ok(l.isEmpty() ? "暂无订单" : "获取成功", "value", l.stream().map(o -> {
                JsonObject v = card(event(s(o, "aid")), ORDER);
                for (Map.Entry<String, JsonElement> e : o.entrySet()) if (Arrays.asList(ORDER).contains(e.getKey())) v.add(e.getKey(), e.getValue());
                if (s(v, "consumeCode").isEmpty()) v.remove("consumeCode");
                return v;
            }).collect(Collectors.toList()));
        }));
        r.put("user/ordercancel", q -> user(q, LOGIN, u -> drop("orders", is("uid", s(u, "uid"), "oId", q.p("oid"), "oStatus", "0"), "订单已取消", "该订单不能取消")));
        r.put("user/orderdel", q -> user(q, LOGIN, u -> drop("orders", o -> s(u, "uid").equals(s(o, "uid")) && q.p("oid").equals(s(o, "oId"))
                && ("4".equals(s(o, "oStatus")) || "5".equals(s(o, "oStatus"))), "订单已删除", "该订单不能删除")));
        r.put("activity/tuikuan", q -> user(q, LOGIN, u -> {
            JsonObject o = store().find("orders", is("uid", s(u, "uid"), "oId", q.p("oid")));
            JsonObject a = o == null ? null : event(s(o, "aid"));
            if (a == null) return fail("订单不存在");
            if (!"1".equals(s(o, "oStatus"))) return fail("该订单不能退款");
            if (!"1".equals(s(a, "aRefund"))) return fail("该活动不可退款");
            if (num(s(a, "beginTime"), 0) - secs() < 24 * 3600) return fail("活动开始前24小时以内不能退款");
            o.addProperty("oStatus", "3");
            return ok("退款申请已提交，请等待处理");
        }));
        r.put("user/evaluate_add", q -> user(q, LOGIN, u -> {
            if (q.p("eComment").trim().isEmpty()) return fail("请输入内容");
            JsonObject o = store().find("orders", is("uid", s(u, "uid"), "aid", q.p("aid"), "oStatus", "2"));
            if (o == null) return fail(store().find("orders", is("uid", s(u, "uid"), "aid", q.p("aid"), "oStatus", "5")) != null ? "已经评价过了" : "参加活动后才能评价");
            o.addProperty("oStatus", "5");
            store().add("activity_evaluates", "eId", obj("aid", q.p("aid"), "uid", s(u, "uid"), "eComment", q.p("eComment"), "eTime", now()));
            return ok("评价成功");
        }));
        r.put("activity/publish", q -> user(q, LOGIN, u -> {
            if (!q.files.containsKey("aImg")) return fail("请选择图片");
            JsonObject a = publish(q, u, "place", "notice", "describe");
            a.addProperty("aImg", upload("activity/" + s(a, "aid") + "_", ".jpg", q.files.get("aImg")));
            return ok("发布成功");
        }));
        r.put("place/release_activity", q -> user(q, LOGIN, u -> {
            JsonObject p = store().find("places", "pid", q.p("pid"));
            if (p == null) return fail("玩区不存在");
            JsonObject a = publish(q, u, "pid");
            for (String[] k : new String[][]{{"place", "pName"}, {"aImg", "pImg"}, {"notice", "pNotice"}, {"describe", "pSpecial"}})
                a.addProperty(k[0], s(p, k[1]));
            return ok("发布成功");
        }));
        r.put("activity/publish_customized", q -> {
            List<JsonObject> l = store().where("places", p -> q.p("tid").equals(s(p, "p_type")) && "1".equals(s(p, "pExamine")));
            l.sort(by("browse").reversed());
            JsonObject o = ok(l.isEmpty() ? "暂无玩区" : "获取成功", "num", l.size(),
                    "data", items(page(l, q, N), "pid", "pImg", "pName", "browse"));
            o.addProperty("status", "1");
            return o;
        });
        r.put("user/launch_activity", q -> user(q, LOGIN, u -> {
            List<JsonObject> l = store().where("activities", is("uid", s(u, "uid")));
            l.sort(by("addTime").reversed());
            return ok(l.isEmpty() ? "暂无发起的活动" : "获取成功", "value", page(l, q, N).stream().map(a -> {
                JsonObject o = pick(a, "aid", "place", "price", "aImg", "aTitle", "beginTime", "pid");
                long t = secs();
                o.addProperty("aStatus", t < num(s(a, "beginTime"), 0) ? "报名中" : t <= num(s(a, "overTime"), 0) ? "进行中" : "已结束");
                return o;
            }).collect(Collectors.toList()));
        }));
        r.put("user/launch_activityuserrow", q -> user(q, LOGIN, u -> {
            JsonObject a = event(q.p("aid"));
            if (a == null || !s(a, "uid").equals(s(u, "uid"))) return fail("只能查看自己发起的活动");
            List<JsonObject> l = store().where("orders", o -> s(a, "aid").equals(s(o, "aid")) && JOINED.contains(s(o, "oStatus")));
            l.sort(by("oTime"));
            JsonObject o = ok(l.isEmpty() ? "暂无报名者" : "获取成功", "num", l.size(), "needNum", s(a, "number"),
                    "joinNum", taken(s(a, "aid")), "value", page(l, q, N).stream().map(x -> {
                        JsonObject v = card(x, "uid", "consumeCode", "dandyStatus", "contactPhone", "uImg", "nickname", "oNumber");
                        v.addProperty("oid", s(x, "oId"));
                        return v;
                    }).collect(Collectors.toList()));
            if (!s(a, "consumeCode").isEmpty()) o.addProperty("consumeCode", s(a, "consumeCode"));
            return o;
        }));
        r.put("user/dandycheck", q -> user(q, LOGIN, u -> {
            // without a consume code: the check before becoming a host (玩主), as Constants.DANDY_CHECK tells
            if (!q.params.containsKey("consumeCode")) {
                if (s(u, "phone").isEmpty()) return fail("用户未填写手机号码");
                return "1".equals(s(u, "real")) ? ok("具备认证条件") : fail("用户未实名制");
            }
            JsonObject o = store().find("orders", is("uid", q.p("userId"), "oId", q.p("oid")));
            JsonObject a = o == null ? null : event(s(o, "aid"));
            if (a == null || !s(a, "uid").equals(s(u, "uid")) || !JOINED.contains(s(o, "oStatus"))) return fail("订单不存在");
            if ("1".equals(s(o, "dandyStatus"))) return fail("该验证码已核对");
            if (!s(o, "consumeCode").equals(q.p("consumeCode").trim())) return fail("验证码错误");
            o.addProperty("dandyStatus", "1");
            if ("1".equals(s(o, "oStatus"))) o.addProperty("oStatus", "2");
            return ok("核对成功");
        }));
        r.put("user/businesscode", q -> user(q, LOGIN, u -> {
            JsonObject a = event(q.p("aid"));
            if (a == null || !s(a, "uid").equals(s(u, "uid"))) return fail("只能获取自己发起的活动的验证码");
            if ("0".equals(s(a, "pid")) || s(a, "pid").isEmpty()) return fail("该活动不在玩区举办，无需商家验证码");
            if (s(a, "consumeCode").isEmpty()) {
                if (num(s(a, "beginTime"), 0) - secs() > 20 * 60) return fail("活动开始20分钟获取验证码");
                a.addProperty("consumeCode", String.valueOf(100000 + new Random().nextInt(900000)));
                a.addProperty("bcPrice", q.p("bcPrice"));
                a.addProperty("bcNumber", q.p("bcNumber"));
            }
            return ok("获取成功", "consumeCode", s(a, "consumeCode"));
        }));
        r.put("user/join", q -> user(q, LOGIN, u -> {
            List<JsonObject> l = store().where("orders", o -> s(u, "uid").equals(s(o, "uid")) && JOINED.contains(s(o, "oStatus")) && event(s(o, "aid")) != null);
            l.sort(by("oTime").reversed());
            return ok(l.isEmpty() ? "暂无参与的活动" : "获取成功", "value", l.stream().map(o -> s(o, "aid")).distinct()
                    .map(aid -> card(event(aid), "aid", "aTitle", "grade", "nickname")).collect(Collectors.toList()));
        }));
        r.put("user/collect_activity", q -> user(q, LOGIN, u -> {
            List<JsonObject> l = store().where("activity_collections", c -> s(u, "uid").equals(s(c, "uid")) && event(s(c, "aid")) != null);
            l.sort(by("caTime").reversed());
            return ok(l.isEmpty() ? "暂无收藏的活动" : "获取成功", "value", l.stream().map(c -> {
                JsonObject v = card(event(s(c, "aid")), "aid", "aImg", "uImg", "aTitle", "price", "browse");
                v.add("caTime", c.get("caTime"));
                v.add("caid", c.get("caid"));
                return v;
            }).collect(Collectors.toList()));
        }));
        r.put("user/del_activity", q -> user(q, LOGIN, u -> drop("activity_collections", is("uid", s(u, "uid"), "caid", q.p("caid")), "删除成功", "收藏不存在")));
        r.put("user/collect_object", q -> user(q, LOGIN, u -> {
            List<JsonObject> l = store().where("project_collections", c -> s(u, "uid").equals(s(c, "uid")) && store().find("projects", is("rid", s(c, "rid"))) != null);
            l.sort(by("crTime").reversed());
            return ok(l.isEmpty() ? "暂无收藏的项目" : "获取成功", "value", l.stream().map(c -> {
                JsonObject v = pick(store().find("projects", is("rid", s(c, "rid"))), "rid", "rImg", "rTitle", "rLaunch", "rCapital");
                v.add("crid", c.get("crid"));
                return v;
            }).collect(Collectors.toList()));
        }));
        r.put("user/del_object", q -> user(q, LOGIN, u -> drop("project_collections", is("uid", s(u, "uid"), "crid", q.p("crid")), "删除成功", "收藏不存在")));
    }

    /** the event lists of EventListActivity (identity 0) and EventOfficialListActivity (identity 1) */
    static Object sorted(Backend.Req q, String identity) {
        List<JsonObject> l = filter(q, identity);
        return ok(l.isEmpty() ? "暂无活动" : "获取成功", "activity", cards(page(l, q, N), CARD));
    }

    /** events by atime ("0" today, "1" later), category cid ("1".."5") and identity, soonest first */
    static List<JsonObject> filter(Backend.Req q, String identity) {
        ZoneId z = ZoneId.systemDefault();
        long day = LocalDate.now(z).atStartOfDay(z).toEpochSecond(), end = day + 24 * 3600;
        String atime = q.p("atime"), cid = q.p("cid");
        List<JsonObject> l = store().where("activities", a -> {
            long b = num(s(a, "beginTime"), 0), o = num(s(a, "overTime"), 0);
            return (identity == null || identity.equals(s(a, "identity")))
                    && (!cid.matches("[1-5]") || cid.equals(s(a, "cid")))
                    && (!"0".equals(atime) || b < end && o >= day && o >= secs())
                    && (!"1".equals(atime) || b >= end);
        });
        l.sort(by("beginTime"));
        return l;
    }

    /** adds the event published by u from the request's fields and the given extra keys */
    static JsonObject publish(Backend.Req q, JsonObject u, String... extra) {
        JsonObject c = store().find("circles", "crId", q.p("crId"));
        JsonObject a = obj("uid", s(u, "uid"), "crId", q.p("crId"), "cid", c == null ? "" : s(c, "cid"), "identity", "0",
                "browse", "0", "addTime", now(), "pid", "0");
        for (String k : new String[]{"aTitle", "aRefund", "aLon", "aLat", "beginTime", "overTime", "aClosing", "number", "price"})
            a.addProperty(k, q.p(k));
        for (String k : extra) a.addProperty(k, q.p(k));
        return store().add("activities", "aid", a);
    }

    /** the users who hold a place in the event, first sign-up first */
    static List<JsonObject> joiners(String aid) {
        List<JsonObject> l = store().where("orders", o -> aid.equals(s(o, "aid")) && JOINED.contains(s(o, "oStatus")));
        l.sort(by("oTime"));
        return l.stream().map(o -> s(o, "uid")).distinct().map(id -> store().find("users", "uid", id))
                .filter(x -> x != null).collect(Collectors.toList());
    }

    /** places taken in the event */
    static int taken(String aid) {
        return store().where("orders", o -> aid.equals(s(o, "aid")) && JOINED.contains(s(o, "oStatus")))
                .stream().mapToInt(o -> num(s(o, "oNumber"), 0)).sum();
    }

    static JsonObject event(String aid) {
        return store().find("activities", "aid", aid);
    }

    /** the row's keys, filled from its user (an event's host, an order's or a comment's author) where it lacks them */
    static JsonObject card(JsonObject row, String... keys) {
        JsonObject u = store().find("users", "uid", s(row, "uid"));
        return merge(u == null ? new JsonObject() : pick(u, keys), pick(row, keys));
    }

    static List<JsonObject> cards(List<JsonObject> rows, String... keys) {
        return rows.stream().map(a -> card(a, keys)).collect(Collectors.toList());
    }

    static List<JsonObject> list(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    static Comparator<JsonObject> by(String key) {
        return Comparator.comparingDouble(o -> dbl(s(o, key), 0));
    }
}
