/*
 * Backend stand-in: the endpoints of account and profile.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class AccountApi extends Api {

    /** SMS verification id -> phone */
    private static final Map<String, String> VIDS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_VID = new AtomicInteger();
    /** the user keys of LoginBean.arr */
    private static final String[] ARR = {"uid", "nickname", "phone", "uImg", "introduce", "grade", "phone_check", "real",
            "sex", "height", "star", "city", "vocation", "birthday"};
    private static final String[][] FIELDS = {{"sex", "性别"}, {"nickname", "昵称"}, {"birthday", "生日"}, {"star", "星座"},
            {"city", "城市"}, {"height", "身高"}, {"vocation", "职业"}, {"introduce", "个性签名"}};

    static void register(Map<String, Backend.Handler> r) {
        r.put("login/login", req -> {
            JsonObject u = store().find("users", "phone", req.p("phone"));
            if (u == null || !s(u, "pwd").equals(req.p("pwd"))) {
                JsonObject o = fail(u == null ? "该手机号未注册" : "密码错误");
                o.addProperty("date", "0");
                return o;
            }
            return session(u, "登录成功");
        });
        r.put("login/code", req -> sms(req.p("phone"), true));
        r.put("login/forgetcode", req -> sms(req.p("phone"), false));
        r.put("login/register", req -> {
            String phone = req.p("phone");
            if (phone.isEmpty() || store().find("users", "phone", phone) != null) return fail("该手机号已注册");
            if (!verified(req)) return fail("验证码错误");
            if (req.p("pwd").isEmpty()) return fail("请输入密码");
            JsonObject u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("pwd", req.p("pwd"));
            u.addProperty("nickname", "玩伴" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("uImg", "Uploads/head/default.jpg");
            for (String k : new String[]{"sex", "grade", "real", "uIntegral"}) u.addProperty(k, "0");
            for (String k : new String[]{"introduce", "height", "star", "city", "vocation", "birthday", "hobby", "uLon", "uLat", "device_token"})
                u.addProperty(k, "");
            u.addProperty("phone_check", "1");
            u.addProperty("money", "0.00");
            u.addProperty("addTime", now());
            return session(store().add("users", "uid", u), "注册成功");
        });
        r.put("login/user_agreement", req -> "<html><head><meta charset=\"utf-8\"><title>共玩用户协议</title></head><body>"
                + "<h3>共玩用户协议</h3><p>欢迎使用共玩。注册即表示您同意遵守本协议，文明参与活动，保护他人隐私。</p></body></html>");
        r.put("share/register", req -> "<html><head><meta charset=\"utf-8\"><title>邀请好友注册</title></head><body>"
                + "<h3>你的好友邀请你加入共玩</h3><p>下载共玩，用手机号注册，一起找玩伴、约活动。</p></body></html>");
        r.put("login/forgetpwd", req -> {
            JsonObject u = store().find("users", "phone", req.p("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!verified(req)) return fail("验证码错误");
            if (req.p("pwd").isEmpty()) return fail("请输入密码");
            u.addProperty("pwd", req.p("pwd"));
            logout(s(u, "uid"));
            return ok("密码重置成功");
        });
        r.put("login/update_device_token", req -> user(req, u -> {
            u.addProperty("device_token", req.p("device_token"));
            return ok("更新成功");
        }));
        r.put("user/homepage", req -> user(req, u -> {
            String uid = s(u, "uid");
            return ok("查询成功", "user", pick(u, "sex", "nickname", "uImg", "grade", "real"),
                    "follow", store().where("follows", "uid", uid).size(), "fans", store().where("follows", "follow_uid", uid).size());
        }));
        r.put("user/uppwd", req -> user(req, u -> {
            if (!s(u, "pwd").equals(req.p("pwd"))) return fail("原密码错误");
            if (req.p("newPwd").isEmpty()) return fail("请输入新密码");
            u.addProperty("pwd", req.p("newPwd"));
            logout(s(u, "uid"));
            return ok("密码修改成功");
        }));
        r.put("user/selfinformation", req -> user(req, u -> {
            JsonObject v = pick(u, ARR);
            v.addProperty("hobby", s(u, "hobby"));
            return ok("查询成功", "value", v);
        }));
        for (String[] f : FIELDS) {
            r.put("user/" + f[0].toLowerCase(), req -> user(req, u -> {
                String v = req.p(f[0]).trim();
                if (v.isEmpty()) return fail("请输入内容");
                if (f[0].equals("sex") && !v.equals("1") && !v.equals("2")) return fail("性别只能是男或女");
                u.addProperty(f[0], v);
                return ok(f[1] + "修改成功");
            }));
        }
        r.put("user/headimg", req -> {
            JsonObject u = req.user();
            byte[] file = req.files.get("uImg");
            if (u == null || file == null) {
                JsonObject o = fail(u == null ? RELOGIN : "请选择头像");
                o.addProperty("url", "");
                return o;
            }
            u.addProperty("uImg", upload("head_" + s(u, "uid") + "_", ".png", file));
            return ok("头像修改成功", "url", s(u, "uImg"));
        });
        r.put("user/hobby", req -> user(req, u -> {
            List<JsonObject> all = new ArrayList<>(), selected = new ArrayList<>();
            List<String> mine = hobbies(u);
            for (JsonObject h : store().where("hobbies", "uhId", null)) {
                all.add(pick(h, "uhId", "uhName"));
                if (mine.contains(s(h, "uhName"))) selected.add(pick(h, "uhId", "uhName"));
            }
            return ok("查询成功", "hobby", all, "hobby_selected", selected);
        }));
        r.put("user/hobby_add", req -> user(req, u -> {
            JsonObject h = store().find("hobbies", "uhId", req.p("uhId"));
            if (h == null) return fail("没有这个爱好");
            List<String> mine = hobbies(u);
            if (mine.contains(s(h, "uhName"))) return fail("已经添加过这个爱好");
            if (mine.size() >= 5) return fail("兴趣爱好最多5个");
            mine.add(s(h, "uhName"));
            u.addProperty("hobby", String.join("、", mine));
            return ok("添加成功");
        }));
        r.put("user/hobby_del", req -> user(req, u -> {
            JsonObject h = store().find("hobbies", "uhId", req.p("uhId"));
            List<String> mine = hobbies(u);
            if (h == null || !mine.remove(s(h, "uhName"))) return fail("没有添加这个爱好");
            u.addProperty("hobby", String.join("、", mine));
            return ok("删除成功");
        }));
        r.put("user/real", req -> user(req, u -> {
            if (req.p("trueName").isEmpty() || req.p("idCared").isEmpty()) return fail("请输入姓名和身份证号");
            if (!req.files.containsKey("justImg") || !req.files.containsKey("backImg")) return fail("请上传身份证照片");
            u.addProperty("trueName", req.p("trueName"));
            u.addProperty("idCard", req.p("idCared"));
            u.addProperty("justImg", upload("real_" + s(u, "uid") + "_1_", ".png", req.files.get("justImg")));
            u.addProperty("backImg", upload("real_" + s(u, "uid") + "_2_", ".png", req.files.get("backImg")));
            u.addProperty("real", "2");
            return ok("提交成功，请等待审核");
        }));
        r.put("user/album_show", req -> user(req, u -> ok("查询成功", "album", album(s(u, "uid")))));
        r.put("user/album", req -> user(req, u -> {
            byte[] file = req.files.get("uImage");
            if (file == null) return fail("请选择照片");
            if (album(s(u, "uid")).size() >= 9) return fail("相册最多9张照片");
            JsonObject row = new JsonObject();
            row.addProperty("uid", s(u, "uid"));
            row.addProperty("uImage", upload("album_" + s(u, "uid") + "_", ".png", file));
            store().add("albums", "uaId", row);
            return ok("上传成功", "data", album(s(u, "uid")));
        }));
        r.put("user/del_album", req -> user(req, u -> {
            JsonObject row = store().find("albums", "uaId", req.p("uaId"));
            if (row == null || !s(row, "uid").equals(s(u, "uid"))) return fail("照片不存在");
            store().table("albums").remove(row);
            return ok("删除成功", "data", album(s(u, "uid")));
        }));
    }

    /** the login/register answer: LoginBean with both date and state, arr = the user and a new token */
    private static JsonObject session(JsonObject u, String msg) {
        JsonObject arr = pick(u, ARR);
        arr.addProperty("token", store().login(s(u, "uid")));
        JsonObject o = ok(msg, "arr", arr);
        o.addProperty("date", "1");
        return o;
    }

    /** sends a code to the phone (the SMS gateway stand-in), answers a verification id */
    private static JsonObject sms(String phone, boolean register) {
        boolean known = store().find("users", "phone", phone) != null;
        if (phone.isEmpty() || known == register) {
            JsonObject o = fail(phone.isEmpty() ? "手机号码为空" : register ? "该手机号已注册" : "该手机号未注册");
            o.addProperty("vid", "");
            return o;
        }
        String vid = String.valueOf(NEXT_VID.incrementAndGet());
        VIDS.put(vid, phone);
        sendCode(phone);
        return ok("验证码已发送", "vid", vid);
    }

    /** the code sent for this vid and phone was entered; it is then used up */
    private static boolean verified(Backend.Req req) {
        String phone = req.p("phone");
        synchronized (store()) {
            boolean ok = phone.equals(VIDS.get(req.p("vid"))) && req.p("vVerify").equals(store().codes.get(phone));
            if (ok) store().codes.remove(phone);
            return ok;
        }
    }

    private static void logout(String uid) {
        synchronized (store()) {
            store().tokens.values().removeIf(uid::equals);
        }
    }

    private static List<String> hobbies(JsonObject u) {
        List<String> l = new ArrayList<>(Arrays.asList(s(u, "hobby").split("、")));
        l.remove("");
        return l;
    }
}
