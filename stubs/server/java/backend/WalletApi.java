/*
 * Backend stand-in: the endpoints of wallet, daily tasks, points, notices and update.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WalletApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
        // 钱包
        r.put("money/yue", req -> user(req, u -> ok("查询成功", "money", s(u, "money"))));
        r.put("money/moneyincome", req -> user(req, u -> moneyLog(u, "income")));
        r.put("money/moneypay", req -> user(req, u -> moneyLog(u, "pay")));
        r.put("money/bank", req -> ok("查询成功", "value", items(store().where("banks", "bankId", null), "bankId", "bankName")));
        // 短信网关替身：验证码发到用户绑定的手机
        r.put("money/code", req -> user(req, u -> {
            sendCode(s(u, "phone"));
            return ok("验证码已发送");
        }));
        r.put("money/tixian", req -> user(req, u -> {
            synchronized (store()) {
                if (req.p("code").isEmpty() || !req.p("code").equals(store().codes.get(s(u, "phone")))) return fail("验证码错误");
                JsonObject bank = store().find("banks", "bankId", req.p("bankId"));
                if (bank == null) return fail("请选择开户行");
                BigDecimal money = new BigDecimal(s(u, "money")), out;
                try {
                    out = new BigDecimal(req.p("tixianMoney")).setScale(2, RoundingMode.HALF_UP);
                } catch (NumberFormatException e) {
                    return fail("请输入正确的提现金额");
                }
                if (out.signum() <= 0) return fail("请输入正确的提现金额");
                if (out.compareTo(money) > 0) return fail("余额不足");
                store().codes.remove(s(u, "phone"));
                u.addProperty("money", money.subtract(out).toPlainString());
                JsonObject w = new JsonObject();
                for (String k : new String[]{"bankId", "zhiHang", "bankNumber", "userName"}) w.addProperty(k, req.p(k));
                w.addProperty("uid", s(u, "uid"));
                w.addProperty("tixianMoney", out.toPlainString());
                w.addProperty("status", "0");
                w.addProperty("addTime", now());
                store().add("withdrawals", "twId", w);
                log(s(u, "uid"), "pay", out.toPlainString(), "提现-" + s(bank, "bankName"));
            }
            return ok("提现申请已提交");
        }));

        // 日常任务：state "0" = 今日已完成
        r.put("task/jionactiveday", req -> user(req, u -> done(u, "orders", "oTime", null)));
        r.put("task/addactiveday", req -> user(req, u -> done(u, "activities", "addTime", null)));
        r.put("task/addvideoday", req -> user(req, u -> done(u, "videos", "addTime", "video")));
        r.put("task/qiandaoday", req -> user(req, u -> done(u, "task_log", "qianDao", null)));
        r.put("task/shareday", req -> user(req, u -> done(u, "task_log", "share", "share")));
        r.put("task/invitationday", req -> user(req, u -> ok("查询成功", "value", Math.min(3, today(s(u, "uid"), "task_log", "invite").size()))));
        r.put("task/qiandaodaypost", req -> user(req, u -> {
            synchronized (store()) {
                if (!today(s(u, "uid"), "task_log", "qianDao").isEmpty()) return fail("今日已签到");
                JsonObject t = store().find("tasks", "task", "qianDao");
                JsonObject l = new JsonObject();
                l.addProperty("uid", s(u, "uid"));
                l.addProperty("task", "qianDao");
                l.addProperty("integral", s(t, "integral"));
                l.addProperty("addTime", now());
                store().add("task_log", "tlId", l);
                u.addProperty("uIntegral", String.valueOf(lng(u, "uIntegral") + lng(t, "integral")));
                return ok("签到成功，玩豆+" + s(t, "integral"));
            }
        }));

        // 玩豆：商城、兑换、记录、收货地址
        r.put("user/integral_shop", req -> user(req, u -> {
            List<JsonObject> goods = items(store().where("goods", "igId", null), "igId", "igName", "igIntegral", "igImg", "igContent");
            return ok("查询成功", "goods", goods, "user", pick(u, "uImg", "uIntegral", "nickname"));
        }));
        r.put("user/exchange_goods", req -> user(req, u -> {
            synchronized (store()) {
                JsonObject g = store().find("goods", "igId", req.p("igId"));
                if (g == null) return fail("礼品不存在");
                JsonObject a = store().find("addresses", "uid", s(u, "uid"));
                if (a == null) return fail("请先填写收货地址");
                long price = lng(g, "igIntegral"), have = lng(u, "uIntegral");
                if (have < price) return fail("玩豆不足");
                u.addProperty("uIntegral", String.valueOf(have - price));
                JsonObject t = new JsonObject();
                t.addProperty("uid", s(u, "uid"));
                t.addProperty("igId", s(g, "igId"));
                t.addProperty("itNumber", String.valueOf(price));
                t.addProperty("uaId", s(a, "uaId"));
                t.addProperty("itTime", now());
                store().add("integral_records", "itId", t);
            }
            return ok("兑换成功");
        }));
        r.put("user/integral_record", req -> user(req, u -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : newest(store().where("integral_records", "uid", s(u, "uid")), "itTime")) {
                JsonObject g = store().find("goods", "igId", s(t, "igId"));
                JsonObject o = g == null ? new JsonObject() : pick(g, "igName", "igImg");
                o.addProperty("igIntegral", s(t, "itNumber"));
                o.addProperty("itTime", s(t, "itTime"));
                l.add(o);
            }
            return ok("查询成功", "data", l);
        }));
        r.put("user/address_show", req -> {
            JsonObject u = req.user();
            JsonObject a = u == null ? null : store().find("addresses", "uid", s(u, "uid"));
            JsonObject o = new JsonObject();
            o.addProperty("status", a == null ? "0" : "1");
            o.addProperty("msg", u == null ? RELOGIN : a == null ? "暂无收货地址" : "查询成功");
            o.add("data", a == null ? new JsonObject() : pick(a, "uaId", "uaName", "uaPhone", "uaRegion"));
            return o;
        });
        r.put("user/address_add", req -> user(req, u -> {
            if (req.p("uaName").isEmpty() || req.p("uaPhone").isEmpty() || req.p("uaRegion").isEmpty()) return fail("请填写完整的收货地址");
            synchronized (store()) {
                JsonObject a = store().find("addresses", "uid", s(u, "uid"));
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("uid", s(u, "uid"));
                    store().add("addresses", "uaId", a);
                }
                for (String k : new String[]{"uaName", "uaPhone", "uaRegion"}) a.addProperty(k, req.p(k));
            }
            return ok("保存成功");
        }));

        // 消息：动态通知、官方公告
        r.put("user/dynamic", req -> user(req, u -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : page(newest(store().where("dynamics", "uid", s(u, "uid")), "dmTime"), req, 10)) {
                JsonObject o = pick(d, "dmId", "dmProjectType", "dmTime", "dmComment");
                JsonObject from = store().find("users", "uid", s(d, "fromUid"));
                o.add("userRow", from == null ? new JsonObject() : pick(from, "uid", "nickname", "uImg"));
                JsonObject item = "1".equals(s(d, "dmProjectType")) ? store().find("videos", "vid", s(d, "vid"))
                        : "2".equals(s(d, "dmProjectType")) ? store().find("images", "iid", s(d, "iid")) : null;
                JsonObject data = item == null ? new JsonObject() : pick(item, "title", "vid", "coverUrl", "iid", "imagesUrl");
                o.add("data", data);
                String owner = item == null ? s(d, "fromUid") : s(item, "uid");
                o.addProperty("isFollow", follows(u, owner) ? 1 : 0);
                l.add(o);
            }
            return ok("查询成功", "value", l);
        }));
        r.put("user/dynamic_del", req -> user(req, u -> {
            if (!req.p("dmId").isEmpty()) return drop("dynamics", is("uid", s(u, "uid"), "dmId", req.p("dmId")), "删除成功", "该通知不存在");
            synchronized (store()) {
                for (JsonObject d : store().where("dynamics", "uid", s(u, "uid"))) store().table("dynamics").remove(d);
            }
            return ok("已全部清空");
        }));
        r.put("official/officialnotice", req -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : newest(store().where("official_notices", "onId", null), "onTime")) {
                JsonObject o = pick(n, "onTitle", "onTime", "onContent");
                o.addProperty("contentUrl", "http://api.example/index.php/Home/Official/notice_page?onId=" + s(n, "onId"));
                l.add(o);
            }
            return ok("查询成功", "value", l);
        });
        // 公告详情页（NCOfficialDetailActivity 的 WebView 打开 contentUrl）
        r.put("official/notice_page", req -> {
            JsonObject n = store().find("official_notices", "onId", req.p("onId"));
            return n == null ? "<html><body>公告不存在</body></html>" : "<html><head><meta charset=\"utf-8\"><title>" + s(n, "onTitle")
                    + "</title></head><body><h3>" + s(n, "onTitle") + "</h3><p>" + s(n, "onContent") + "</p></body></html>";
        });
    }

    private static JsonObject moneyLog(JsonObject u, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : newest(store().where("money_log", "uid", s(u, "uid")), "addTime"))
            if (kind.equals(s(m, "kind"))) l.add(pick(m, "how", "type", "addTime"));
        return ok(l.isEmpty() ? "暂无明细" : "查询成功", "value", l);
    }

    private static void log(String uid, String kind, String how, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("kind", kind);
        m.addProperty("how", how);
        m.addProperty("type", type);
        m.addProperty("addTime", now());
        store().add("money_log", "mlId", m);
    }

    /** the user's rows of table made today: by time key, or task_log rows of that task */
    private static List<JsonObject> today(String uid, String table, String timeKeyOrTask) {
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        List<JsonObject> l = new ArrayList<>();
        boolean task = table.equals("task_log");
        for (JsonObject o : store().where(table, "uid", uid)) {
            if (task && !timeKeyOrTask.equals(s(o, "task"))) continue;
            if (lng(o, task ? "addTime" : timeKeyOrTask) >= start) l.add(o);
        }
        return l;
    }

    /** {"state":"0"} when the task is done today, else "1"; with "double" (int) for the tasks that have it */
    private static JsonObject done(JsonObject u, String table, String timeKeyOrTask, String doubleTask) {
        boolean done = !today(s(u, "uid"), table, timeKeyOrTask).isEmpty();
        JsonObject o = done ? fail("今日已完成") : ok("今日未完成");
        if (doubleTask != null) o.addProperty("double", num(s(store().find("tasks", "task", doubleTask), "double"), 0));
        return o;
    }
}
