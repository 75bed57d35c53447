/*
 * Backend stand-in: the endpoints of playmates, people, videos and image posts.
 * Tables: users, follows, albums, activities, places, images, videos, comments (of an image post or a video, keyed
 * by iid or vid; parentId "0" for a comment, else the comment a reply belongs to), zans, reports, and the
 * notifications (dynamics) that following a user and commenting on or liking another's post make.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class PeopleApi extends Api {

    /** {table, id key, name} of the two kinds of post */
    private static final String[] IMG = {"images", "iid", "趣图"}, VID = {"videos", "vid", "视频"};
    private static final String[] BRIEF = {"uid", "uImg", "nickname", "hobby"};

    static void register(Map<String, Backend.Handler> r) {
        // more playmates: everybody but me, by sex ("" all, "1" female, "2" male), 5 to a page, totalPage >= 1
        r.put("index/users", q -> {
            JsonObject me = q.user();
            List<JsonObject> all = users(u -> u != me && (q.p("sex").isEmpty() || q.p("sex").equals(s(u, "sex"))));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : page(all, q, 5)) {
                JsonObject o = pick(u, "uid", "uImg", "sex", "nickname", "introduce", "star", "grade");
                o.addProperty("age", age(u));
                o.addProperty("isFollow", follows(me, s(u, "uid")) ? "1" : "0");
                o.add("album", array(page(album(s(u, "uid")), 0, 3)));
                rows.add(o);
            }
            return ok(rows.isEmpty() ? "暂无玩伴" : "查询成功", "totalPage", Math.max(1, (all.size() + 4) / 5), "value", rows);
        });
        r.put("media/images_follow", q -> follow(q, q.p("images_uid"), true));
        r.put("media/images_cancelfollow", q -> follow(q, q.p("images_uid"), false));
        r.put("user/cancel_follow", q -> follow(q, q.p("follow_uid"), false));
        r.put("user/myself_follow", q -> user(q, u -> list(q, "查询成功", "value", 10, 1, people(store().where("follows", "uid", s(u, "uid")), "follow_uid"))));
        r.put("media/yourself_follow2", q -> list(q, "查询成功", "value", 10, 1, people(store().where("follows", "uid", q.p("launch_uid")), "follow_uid")));
        r.put("media/yourself_fans2", q -> list(q, "查询成功", "value", 10, 1, people(store().where("follows", "follow_uid", q.p("launch_uid")), "uid")));
        // a user's page: album, profile with isFollow for me (when logged in), fans and follow counts
        r.put("media/yourself", q -> {
            JsonObject u = store().find("users", "uid", q.p("launch_uid"));
            if (u == null) return fail("用户不存在");
            String uid = s(u, "uid");
            JsonObject user = pick(u, "uid", "phone", "uImg", "sex", "nickname", "height", "city", "vocation", "introduce", "hobby");
            user.addProperty("age", age(u));
            user.addProperty("isFollow", follows(q.user(), uid) ? "1" : "0");
            return ok("查询成功", "album", album(uid), "user", user,
                    "fans", store().where("follows", "follow_uid", uid).size(), "follow", store().where("follows", "uid", uid).size());
        });
        r.put("media/yourself_activity", q -> list(q, "查询成功", "value", 10, 1,
                items(newest(store().where("activities", "uid", q.p("uid")), "addTime"), "aid", "aTitle", "aImg")));
        r.put("media/yourself_video", q -> list(q, "查询成功", "data", 10, 1, posts(VID, null, v -> s(v, "uid").equals(q.p("uid")) && shown(v))));
        r.put("media/yourself_images", q -> list(q, "查询成功", "value", 10, 1, posts(IMG, null, i -> s(i, "uid").equals(q.p("uid")))));

        // the video feed: published videos, newest first, envelope status / videoNum / data
        r.put("media/videolists", q -> {
            List<JsonObject> all = posts(VID, q.user(), PeopleApi::shown);
            return ok("查询成功", "status", 1, "videoNum", all.size(), "data", page(all, q, 10));
        });
        r.put("media/videoview2", q -> {
            JsonObject v = store().find("videos", "vid", q.p("vid"));
            if (v == null) return fail("视频不存在");
            v.addProperty("browse", String.valueOf(lng(v, "browse") + 1));
            return ok("查询成功", "value", item(v, VID, q.user()));
        });
        r.put("media/videogetpinglun2", q -> ok("查询成功", "data", page(comments(VID, q.p("vid")), q, 30)));
        r.put("media/videoaddpinglun2", q -> comment(q, VID, false));
        r.put("media/videoaddreply", q -> comment(q, VID, true));
        r.put("media/videozan2", q -> zan(q, VID));
        r.put("media/video_report", q -> report(q, VID));
        r.put("user/lunch_video", q -> user(q, u -> ok("查询成功", "data", posts(VID, u, v -> s(v, "uid").equals(s(u, "uid"))))));
        r.put("user/videodelete", q -> delete(q, VID));
        // a picked local video (file field "video"); there is no transcoder, so it is published at once
        r.put("media/videoupload", q -> user(q, u -> {
            byte[] file = q.files.get("video");
            if (file == null || file.length == 0) return fail("请选择视频");
            JsonObject v = new JsonObject();
            v.addProperty("uid", s(u, "uid"));
            v.addProperty("title", q.p("title"));
            v.addProperty("addTime", now());
            v.addProperty("zan", "0");
            store().add("videos", "vid", v);
            String base = "http://api.example/Uploads/video/" + s(v, "vid");
            UPLOADS.put("Uploads/video/" + s(v, "vid") + ".mp4", file);
            double ratio = ratio(file);
            v.addProperty("coverUrl", base + ".jpg");
            v.addProperty("videoUrl", base + ".mp4");
            v.addProperty("vProportion", String.format(java.util.Locale.ROOT, "%.4f", ratio));
            v.addProperty("type", ratio < 1 ? "1" : "-1");
            v.addProperty("status", "1");
            v.addProperty("video_share", "http://share.example/index.php/Home/Share/video/vid/" + s(v, "vid") + "/");
            return ok("上传成功");
        }));

        // image posts
        r.put("media/images_text", q -> imageList(q, posts(IMG, q.user(), i -> true)));
        r.put("user/launch_images", q -> user(q, u -> imageList(q, posts(IMG, u, i -> s(i, "uid").equals(s(u, "uid"))))));
        r.put("search/images", q -> {
            JsonObject i = store().find("images", "iid", q.p("iid"));
            List<JsonObject> one = new ArrayList<>();
            if (i != null) one.add(item(i, IMG, q.user()));
            return i == null ? ok("趣图不存在", "value", one, "state", "0") : ok("查询成功", "value", one);
        });
        r.put("media/images_commentshow2", q -> ok("查询成功", "data", comments(IMG, q.p("iid"))));
        r.put("media/images_comment", q -> comment(q, IMG, false));
        r.put("media/images_reply", q -> comment(q, IMG, true));
        r.put("media/images_zan", q -> zan(q, IMG));
        r.put("media/images_report", q -> report(q, IMG));
        r.put("media/imagedelete", q -> delete(q, IMG));
        // publish an image post: title and 0..9 photos (file fields imgFile[]), served under absolute URLs
        r.put("media/imageupload", q -> user(q, u -> {
            String title = q.p("title").trim();
            if (title.isEmpty()) return fail("请输入内容");
            JsonObject row = new JsonObject();
            row.addProperty("uid", s(u, "uid"));
            row.addProperty("title", title);
            row.addProperty("addTime", now());
            row.addProperty("zan", "0");
            store().add("images", "iid", row);
            String iid = s(row, "iid");
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> f : q.files.entrySet()) {
                if (!f.getKey().startsWith("imgFile") || urls.size() >= 9) continue;
                String path = "Uploads/images/" + iid + "_" + (urls.size() + 1) + ".jpg";
                UPLOADS.put(path, f.getValue());
                urls.add("http://api.example/" + path);
            }
            row.add("imagesUrl", urls);
            row.addProperty("coverUrl", urls.size() > 0 ? urls.get(0).getAsString() : "");
            row.addProperty("shareImages", "http://share.example/index.php/Home/Share/images/iid/" + iid + "/");
            return ok("发布成功");
        }));

        // search everything by the text typed: users, places, events, image posts, videos (all five lists, maybe empty)
        r.put("search/allsearch", q -> {
            String t = q.p("search").trim();
            Predicate<String> hit = x -> !t.isEmpty() && x.contains(t);
            JsonObject v = new JsonObject();
            v.add("user", array(found("users", "nickname", hit, "uid", "nickname")));
            v.add("place", array(found("places", "pName", hit, "pid", "pName")));
            v.add("activity", array(found("activities", "aTitle", hit, "aid", "aTitle")));
            v.add("images", array(posts(IMG, null, i -> hit.test(s(i, "title")))));
            v.add("video", array(found("videos", "title", hit, "vid", "title")));
            return ok("查询成功", "value", v);
        });
    }

    private static JsonObject imageList(Backend.Req q, List<JsonObject> rows) {
        return ok("查询成功", "imagesNum", rows.size(), "value", page(rows, q, 10));
    }

    /** the users named under key in these follow rows, newest follow first */
    private static List<JsonObject> people(List<JsonObject> follows, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : newest(follows, "addTime")) {
            JsonObject u = store().find("users", "uid", s(f, key));
            if (u != null) l.add(pick(u, BRIEF));
        }
        return l;
    }

    /** follow or unfollow the user uid */
    private static Object follow(Backend.Req q, String uid, boolean on) throws Exception {
        return user(q, me -> {
            if (store().find("users", "uid", uid) == null) return fail("用户不存在");
            if (uid.equals(s(me, "uid"))) return fail("不用点，你肯定喜欢自己");
            if (follows(me, uid) == on) return fail(on ? "你已经喜欢TA了" : "你还没有喜欢TA");
            if (on) {
                JsonObject f = new JsonObject();
                f.addProperty("uid", s(me, "uid"));
                f.addProperty("follow_uid", uid);
                f.addProperty("addTime", now());
                store().table("follows").add(f);
                dynamic(uid, me, null, null, "关注了你");
            } else {
                synchronized (store()) {
                    store().where("follows", "uid", s(me, "uid")).stream().filter(f -> s(f, "follow_uid").equals(uid))
                            .forEach(f -> store().table("follows").remove(f));
                }
            }
            return ok(on ? "喜欢成功" : "已取消喜欢");
        });
    }

    /** a notification (动态通知) to owner that u followed them (k null) or acted on their post id of kind k; none for one's own */
    private static void dynamic(String owner, JsonObject u, String[] k, String id, String comment) {
        if (owner.equals(s(u, "uid"))) return;
        JsonObject d = obj("uid", owner, "fromUid", s(u, "uid"), "dmProjectType", k == null ? "0" : k == VID ? "1" : "2",
                "dmComment", comment, "dmTime", now());
        if (k != null) d.addProperty(k[1], id);
        store().add("dynamics", "dmId", d);
    }

    /** whole years since the birthday (Unix seconds), "" when unknown */
    private static String age(JsonObject u) {
        if (s(u, "birthday").isEmpty()) return "";
        LocalDate b = Instant.ofEpochSecond(lng(u, "birthday")).atZone(ZoneId.systemDefault()).toLocalDate();
        return String.valueOf(Period.between(b, LocalDate.now()).getYears());
    }

    private static boolean shown(JsonObject video) {
        return "1".equals(s(video, "status"));
    }

    /** the posts of kind k that pass the test, newest first, as list items for me */
    private static List<JsonObject> posts(String[] k, JsonObject me, Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : newest(store().where(k[0], k[1], null), "addTime")) if (test.test(x)) l.add(item(x, k, me));
        return l;
    }

    /** a post with its author (flat and as uidRow), isFollow for me and its comment count */
    private static JsonObject item(JsonObject x, String[] k, JsonObject me) {
        JsonObject o = merge(new JsonObject(), x), u = store().find("users", "uid", s(x, "uid"));
        JsonObject row = u == null ? new JsonObject() : pick(u, "uImg", "nickname");
        o.add("uidRow", row);
        o.addProperty("uImg", s(row, "uImg"));
        o.addProperty("nickname", s(row, "nickname"));
        o.addProperty("isFollow", follows(me, s(x, "uid")) ? "1" : "0");
        o.addProperty("pinglunNumber", String.valueOf(store().where("comments", k[1], s(x, k[1])).size()));
        return o;
    }

    /** the comments on one post, newest first, each with its replies in order */
    private static List<JsonObject> comments(String[] k, String id) {
        List<JsonObject> all = store().where("comments", k[1], id), out = new ArrayList<>();
        for (JsonObject c : newest(new ArrayList<>(all), "addTime")) {
            if (!"0".equals(s(c, "parentId"))) continue;
            JsonObject o = pick(c, "plId", "uid", "content", "addTime");
            o.addProperty("replyStatus", "0");
            o.add("uidRow", nick(s(c, "uid"), true));
            JsonArray replies = new JsonArray();
            for (JsonObject r : all) {
                if (!s(r, "parentId").equals(s(c, "plId"))) continue;
                JsonObject p = pick(r, "uid", "content", "replyStatus");
                p.add("parentUid", nick(s(r, "uid"), false));
                p.add("replyUid", nick(s(r, "plUid"), false));
                replies.add(p);
            }
            o.add("parentComment", replies);
            out.add(o);
        }
        return out;
    }

    private static JsonObject nick(String uid, boolean img) {
        JsonObject u = store().find("users", "uid", uid), o = new JsonObject();
        o.addProperty("nickname", u == null ? "" : s(u, "nickname"));
        if (img) o.addProperty("uImg", u == null ? "" : s(u, "uImg"));
        return o;
    }

    /** a comment on a post, or a reply (parentId = the comment, plUid = whom, replyStatus "0" to the comment / "1" to a reply) */
    private static Object comment(Backend.Req q, String[] k, boolean reply) throws Exception {
        return user(q, u -> {
            String id = q.p(k[1]), content = q.p("content").trim();
            JsonObject x = store().find(k[0], k[1], id);
            if (x == null) return fail(k[2] + "不存在");
            if (content.isEmpty()) return fail("请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty(k[1], id);
            c.addProperty("uid", s(u, "uid"));
            c.addProperty("content", content);
            c.addProperty("addTime", now());
            c.addProperty("parentId", "0");
            c.addProperty("plUid", "");
            c.addProperty("replyStatus", "0");
            if (reply) {
                JsonObject p = store().find("comments", "plId", q.p("parentId"));
                if (p == null || !id.equals(s(p, k[1])) || !"0".equals(s(p, "parentId"))) return fail("评论不存在");
                if (store().find("users", "uid", q.p("plUid")) == null) return fail("回复的用户不存在");
                c.addProperty("parentId", q.p("parentId"));
                c.addProperty("plUid", q.p("plUid"));
                c.addProperty("replyStatus", "1".equals(q.p("replyStatus")) ? "1" : "0");
            }
            store().add("comments", "plId", c);
            dynamic(s(x, "uid"), u, k, id, "评论了你的" + (k == VID ? "逗拍：" : "趣图：") + content);
            return ok(reply ? "回复成功" : "评论成功");
        });
    }

    /** one like per user and post */
    private static Object zan(Backend.Req q, String[] k) throws Exception {
        return user(q, u -> {
            JsonObject x = store().find(k[0], k[1], q.p(k[1]));
            if (x == null) return fail(k[2] + "不存在");
            if (store().where("zans", k[1], s(x, k[1])).stream().anyMatch(z -> s(z, "uid").equals(s(u, "uid")))) return fail("您已经赞过了");
            JsonObject z = new JsonObject();
            z.addProperty(k[1], s(x, k[1]));
            z.addProperty("uid", s(u, "uid"));
            store().table("zans").add(z);
            x.addProperty("zan", String.valueOf(lng(x, "zan") + 1));
            dynamic(s(x, "uid"), u, k, s(x, k[1]), k == VID ? "赞了你的逗拍" : "赞了你的趣图");
            return ok("点赞成功");
        });
    }

    /** rcId 1..7: 色情 暴力 侵权 广告 言语粗俗 反政党 其他 */
    private static Object report(Backend.Req q, String[] k) throws Exception {
        return user(q, u -> {
            if (store().find(k[0], k[1], q.p(k[1])) == null) return fail(k[2] + "不存在");
            int rc = num(q.p("rcId"), 0);
            if (rc < 1 || rc > 7) return fail("请选择举报类型");
            JsonObject o = new JsonObject();
            o.addProperty(k[1], q.p(k[1]));
            o.addProperty("uid", s(u, "uid"));
            o.addProperty("rcId", String.valueOf(rc));
            o.addProperty("addTime", now());
            store().table("reports").add(o);
            return ok("举报成功，我们会尽快处理");
        });
    }

    /** deletes my own post with its comments, likes and the notifications about it */
    private static Object delete(Backend.Req q, String[] k) throws Exception {
        return user(q, u -> {
            JsonObject x = store().find(k[0], k[1], q.p(k[1]));
            if (x == null || !s(x, "uid").equals(s(u, "uid"))) return fail(k[2] + "不存在");
            synchronized (store()) {
                store().table(k[0]).remove(x);
                for (String t : new String[]{"comments", "zans", "reports", "dynamics"})
                    store().where(t, k[1], s(x, k[1])).forEach(o -> store().table(t).remove(o));
            }
            return ok("删除成功");
        });
    }

    /** width / height of an MP4's first track header (tkhd) with a picture size, 1 when none is found */
    private static double ratio(byte[] mp4) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(mp4);
        for (int i = 4; i + 4 <= mp4.length; i++) {
            if (mp4[i] != 't' || mp4[i + 1] != 'k' || mp4[i + 2] != 'h' || mp4[i + 3] != 'd') continue;
            int end = i - 4 + b.getInt(i - 4);
            if (end > mp4.length || end < i + 12) continue;
            double w = b.getInt(end - 8) / 65536.0, h = b.getInt(end - 4) / 65536.0;
            if (w > 0 && h > 0) return w / h;
        }
        return 1;
    }

    /** rows of table whose text under key passes the test, as the given keys */
    private static List<JsonObject> found(String table, String key, Predicate<String> test, String... keys) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : store().where(table, key, null))
            if (test.test(s(x, key)) && (!table.equals("places") || "1".equals(s(x, "pExamine")))
                    && (!table.equals("videos") || shown(x))) l.add(pick(x, keys));
        return l;
    }
}
