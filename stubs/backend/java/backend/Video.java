package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.State.map;
import static backend.State.num;

/**
 * Backend stand-in (see Backend): videos (feed, player page, comments and replies, user pages, publishing) and the chat with
 * shops. Publishing: video/uploadParams hands out an upload address and auth (State.issueUpload)
 * whose key is the VideoId; the file is PUT or POSTed there, then video/create lists the video,
 * played from <base>/stub/file/<VideoId>. The shop's side of a chat answers through
 * stub/cs_reply, as no shop app exists here.
 */
class Video {

    static void register(Backend b) {
        State s = b.state;
        b.route("api/video/list", r -> {
            String keyword = r.get("keyword").trim();
            return Backend.all(listed(s, v -> (r.get("userId").isEmpty() || r.get("userId").equals(v.get("userId")))
                    && (r.get("shopId").isEmpty() || r.get("shopId").equals(v.get("shopId")))
                    && (keyword.isEmpty() || (v.get("name") + " " + v.get("intro")).contains(keyword))));
        });
        b.route("api/video/commentedList", r -> {
            Map<String, Object> user = r.user();
            List<String> ids = s.rows("video_comments", c -> String.valueOf(c.get("userId")).equals(user.get("userId")))
                    .stream().map(c -> String.valueOf(c.get("videoId"))).collect(Collectors.toList());
            return Backend.all(listed(s, v -> ids.contains(String.valueOf(v.get("videoId")))));
        });
        b.route("api/video/get", r -> {
            Map<String, Object> v = need(s, r.get("videoId"));
            Map<String, Object> viewer = r.userOrNull();
            String id = String.valueOf(v.get("videoId"));
            Map<String, Object> owner = s.row("users", "userId", v.get("userId"));
            Map<String, Object> shop = s.row("shops", "shopId", v.get("shopId"));
            String path = String.valueOf(v.get("path"));
            return map("videoId", id, "name", v.get("name"), "intro", v.get("intro"), "cover", v.get("cover"),
                    "path", path.startsWith("/") ? r.baseUrl + path : path, "likeTotal", String.valueOf(Shop.count(s, "likes", "video", id)),
                    "totalComment", String.valueOf(s.rows("video_comments", c -> String.valueOf(c.get("videoId")).equals(id)).size()),
                    "shareTotal", String.valueOf(num(v.get("shareTotal"))), "viewTotal", String.valueOf(num(v.get("viewTotal"))),
                    "shopId", shop == null ? "" : shop.get("shopId"),
                    "followedFlag", owner != null ? Shop.flag(s, "follows", viewer, "user", String.valueOf(owner.get("userId")))
                            : shop != null ? Shop.flag(s, "follows", viewer, "shop", String.valueOf(shop.get("shopId"))) : 0,
                    "likeFlag", Shop.flag(s, "likes", viewer, "video", id),
                    "user", owner == null ? null : map("userId", owner.get("userId"), "name", owner.get("name"), "avatar", owner.get("avatar")),
                    "shop", shop == null ? null : map("shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "logo", shop.get("logo")));
        });
        // 播放记录
        b.route("api/video/displayLog", r -> {
            Map<String, Object> v = need(s, r.get("videoId"));
            v.put("viewTotal", String.valueOf(num(v.get("viewTotal")) + 1));
            Map<String, Object> viewer = r.userOrNull();
            s.insert("video_displays", "videoDisplayId", map("videoId", v.get("videoId"),
                    "userId", viewer == null ? "" : viewer.get("userId"), "createTime", State.now()));
            return null;
        });
        b.route("api/video/shareLog", r -> {
            Map<String, Object> v = need(s, r.get("videoId"));
            v.put("shareTotal", String.valueOf(num(v.get("shareTotal")) + 1));
            return null;
        });
        b.route("api/tip_off/create", r -> {
            Map<String, Object> v = need(s, r.get("videoId"));
            Map<String, Object> user = r.userOrNull();
            s.insert("tip_offs", "tipOffId", map("videoId", v.get("videoId"), "userId", user == null ? "" : user.get("userId"),
                    "reason", r.need("reason", "请选择举报原因"), "createTime", State.now()));
            return null;
        });
        b.route("api/video/delete", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> v = need(s, r.get("video_id"));
            if (!String.valueOf(user.get("userId")).equals(v.get("userId"))) throw new Backend.ApiError("只能删除自己的视频");
            v.put("status", "0");
            return null;
        });
        b.route("api/video/homepage", r -> {
            Map<String, Object> viewer = r.userOrNull();
            String userId = !r.get("userId").isEmpty() ? r.get("userId") : viewer != null ? String.valueOf(viewer.get("userId")) : "";
            Map<String, Object> u = s.need("users", "userId", userId, "用户不存在");
            Map<String, Object> m = Shop.userCard(u);
            m.put("followedFlag", String.valueOf(Shop.flag(s, "follows", viewer, "user", userId)));
            m.put("totalLike", String.valueOf(listed(s, v -> userId.equals(v.get("userId"))).stream()
                    .mapToInt(v -> Shop.count(s, "likes", "video", String.valueOf(v.get("videoId")))).sum()));
            m.put("totalFollow", String.valueOf(s.rows("follows", f -> String.valueOf(f.get("userId")).equals(userId)).size()));
            m.put("totalFans", String.valueOf(Shop.count(s, "follows", "user", userId)));
            return m;
        });
        // 评论：顶层评论（toCommentId 为空）各带它下面的全部回复；回复别的回复时带 toUser
        b.route("api/video_comment/list", r -> {
            String videoId = String.valueOf(need(s, r.get("videoId")).get("videoId"));
            List<Map<String, Object>> all = s.rows("video_comments", c -> String.valueOf(c.get("videoId")).equals(videoId));
            List<Map<String, Object>> list = new ArrayList<>();
            all.stream().filter(c -> String.valueOf(c.get("toCommentId")).isEmpty())
                    .sorted(Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.get("createTime"))).reversed())
                    .forEach(top -> {
                        List<Map<String, Object>> replies = all.stream().filter(c -> !c.equals(top) && root(s, c) == top).map(c -> {
                            Map<String, Object> to = s.row("video_comments", "videoCommentId", c.get("toCommentId"));
                            return map("videoCommentId", c.get("videoCommentId"), "toCommentId", c.get("toCommentId"),
                                    "content", c.get("content"), "createTime", c.get("createTime"), "user", author(s, c),
                                    "toUser", to == top ? null : author(s, to));
                        }).collect(Collectors.toList());
                        list.add(map("videoCommentId", top.get("videoCommentId"), "content", top.get("content"),
                                "createTime", top.get("createTime"), "user", author(s, top), "replies", replies));
                    });
            return map("list", list);
        });
        b.route("api/video_comment/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> v = need(s, r.get("videoId"));
            String content = r.need("content", "请输入内容");
            String to = r.get("toCommentId");
            if (!to.isEmpty()) {
                Map<String, Object> c = s.row("video_comments", "videoCommentId", to);
                if (c == null || !String.valueOf(c.get("videoId")).equals(String.valueOf(v.get("videoId")))) throw new Backend.ApiError("评论不存在");
            }
            s.insert("video_comments", "videoCommentId", map("videoId", v.get("videoId"), "userId", user.get("userId"),
                    "toCommentId", to, "content", content, "createTime", State.now()));
            return null;
        });
        // 上传地址：VideoId 即上传的 key
        b.route("api/video/uploadParams", r -> {
            Map<String, Object> user = r.user();
            String[] upload = s.issueUpload(r.baseUrl);
            s.insert("video_uploads", "videoUploadId", map("videoId", upload[2], "userId", user.get("userId"),
                    "title", r.get("title"), "fileName", r.get("fileName"), "createTime", State.now()));
            return map("RequestId", State.md5(upload[2] + upload[1]), "VideoId", upload[2], "UploadAuth", upload[1],
                    "UploadAddress", upload[0]);
        });
        b.route("api/video/create", r -> {
            Map<String, Object> user = r.user();
            String key = r.need("aliVideoid", "视频上传失败");
            Map<String, Object> upload = s.row("video_uploads", "videoId", key);
            if (upload == null || !upload.get("userId").equals(user.get("userId"))) throw new Backend.ApiError("视频上传失败");
            if (!s.uploads.containsKey(key)) throw new Backend.ApiError("视频尚未上传完成");
            if (r.get("name").trim().isEmpty() || r.get("intro").trim().isEmpty()) throw new Backend.ApiError("标题和描述不能为空");
            if (s.row("videos", "aliVideoid", key) != null) throw new Backend.ApiError("视频已发布");
            s.insert("videos", "videoId", map("userId", String.valueOf(user.get("userId")), "shopId", "", "name", r.get("name"),
                    "intro", r.get("intro"), "cover", "", "path", "/stub/file/" + key, "aliVideoid", key, "viewTotal", "0",
                    "shareTotal", "0", "status", "1", "authRole", r.get("authRole"), "createTime", State.now()));
            return null;
        });

        // 客服会话：每个用户与每个店铺一个会话；unreadTotal 是店铺发来、用户还没看的消息数
        b.route("api/cs_session/list", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> list = s.rows("cs_sessions", x -> String.valueOf(x.get("userId")).equals(user.get("userId")))
                    .stream().map(x -> {
                        List<Map<String, Object>> msgs = messages(s, x);
                        Map<String, Object> last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
                        Map<String, Object> shop = s.row("shops", "shopId", x.get("shopId"));
                        return map("csSessionId", x.get("csSessionId"), "shopId", x.get("shopId"), "userId", x.get("userId"),
                                "name", shop.get("shopName"), "avatar", shop.get("logo"), "content", last == null ? "" : preview(last),
                                "updateTime", last == null ? x.get("createTime") : last.get("createTime"),
                                "unreadNum", (int) msgs.stream().filter(m -> !"user".equals(m.get("poster")) && "0".equals(m.get("readFlag"))).count());
                    }).sorted(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("updateTime"))).reversed())
                    .collect(Collectors.toList());
            Map<String, Object> page = Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 20));
            return page;
        });
        b.route("api/cs_msg/list", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> session = session(s, r, user, false);
            List<Map<String, Object>> msgs = session == null ? new ArrayList<>() : messages(s, session);
            boolean admin = "admin".equals(r.get("authRole"));
            for (Map<String, Object> m : msgs) if (admin == "user".equals(m.get("poster"))) m.put("readFlag", "1");
            int pageLimit = r.getInt("pageLimit", 20);
            Map<String, Object> page = Backend.page(msgs.stream().map(m -> msgView(s, session, m)).collect(Collectors.toList()),
                    r.getInt("page", 1), pageLimit);
            page.put("pageLimit", pageLimit);
            return page;
        });
        // 发消息：text 文字；goods 的 content 是 spuId，存为商品卡片 JSON；image 为 multipart 文件 "image"（或图片地址）
        b.route("api/cs_msg/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> session = session(s, r, user, true);
            String type = r.get("contentType").isEmpty() ? "text" : r.get("contentType");
            String content;
            switch (type) {
                case "text":
                    content = r.need("content", "请输入内容");
                    break;
                case "goods": {
                    Map<String, Object> g = Shop.needGoods(s, r.need("content", "商品不存在"));
                    content = Backend.GSON.toJson(map("cover", g.get("cover"), "name", g.get("spuName"), "price", g.get("price"),
                            "spu_id", String.valueOf(g.get("spuId"))));
                    break;
                }
                case "image": {
                    byte[] file = r.files.get("image");
                    content = file != null ? State.fileUrl(r.baseUrl, s.storeFile(file)) : r.need("image", "请选择图片");
                    break;
                }
                default:
                    throw new Backend.ApiError("不支持的消息类型");
            }
            s.insert("cs_msgs", "csMsgId", map("csSessionId", session.get("csSessionId"),
                    "poster", "admin".equals(r.get("authRole")) ? "shop" : "user", "content", content, "contentType", type,
                    "width", r.get("width"), "height", r.get("height"), "readFlag", "0", "createTime", State.now()));
            return map("csSessionId", session.get("csSessionId"));
        });
        // 店铺一侧回复
        b.route("stub/cs_reply", r -> {
            Map<String, Object> session = s.need("cs_sessions", "csSessionId", r.need("csSessionId", "缺少csSessionId"), "会话不存在");
            return s.insert("cs_msgs", "csMsgId", map("csSessionId", session.get("csSessionId"), "poster", "shop",
                    "content", r.need("content", "请输入内容"), "contentType", "text", "width", "", "height", "",
                    "readFlag", "0", "createTime", State.now()));
        });
    }

    /** A video as lists show it (VideoListModel.ListBean). */
    static Map<String, Object> card(State s, Map<String, Object> v) {
        String id = String.valueOf(v.get("videoId"));
        return map("videoId", id, "name", v.get("name"), "intro", v.get("intro"), "cover", v.get("cover"),
                "aliVideoid", v.get("aliVideoid"), "likeTotal", String.valueOf(Shop.count(s, "likes", "video", id)),
                "viewTotal", String.valueOf(num(v.get("viewTotal"))), "userId", v.get("userId"), "shopId", v.get("shopId"));
    }

    private static List<Map<String, Object>> listed(State s, java.util.function.Predicate<Map<String, Object>> filter) {
        return s.rows("videos", v -> "1".equals(v.get("status")) && filter.test(v)).stream()
                .sorted(Comparator.comparing((Map<String, Object> v) -> String.valueOf(v.get("createTime"))).reversed())
                .map(v -> card(s, v)).collect(Collectors.toList());
    }

    private static Map<String, Object> need(State s, String videoId) {
        Map<String, Object> v = s.row("videos", "videoId", videoId);
        if (v == null || !"1".equals(v.get("status"))) throw new Backend.ApiError("视频不存在或已删除");
        return v;
    }

    private static Map<String, Object> root(State s, Map<String, Object> c) {
        Map<String, Object> at = c;
        for (int i = 0; i < 100 && !String.valueOf(at.get("toCommentId")).isEmpty(); i++) {
            Map<String, Object> up = s.row("video_comments", "videoCommentId", at.get("toCommentId"));
            if (up == null) break;
            at = up;
        }
        return at;
    }

    private static Map<String, Object> author(State s, Map<String, Object> c) {
        Map<String, Object> u = s.row("users", "userId", c.get("userId"));
        return u == null ? map("name", "用户", "avatar", "") : map("name", u.get("name"), "avatar", u.get("avatar"));
    }

    /** The session of the request: by csSessionId, else the user's with shopId (made when create). */
    private static Map<String, Object> session(State s, Backend.Req r, Map<String, Object> user, boolean create) {
        if (!r.get("csSessionId").isEmpty()) {
            Map<String, Object> x = s.need("cs_sessions", "csSessionId", r.get("csSessionId"), "会话不存在");
            if (!String.valueOf(x.get("userId")).equals(user.get("userId")) && !"admin".equals(r.get("authRole"))) {
                throw new Backend.ApiError("会话不存在");
            }
            return x;
        }
        if ("admin".equals(r.get("authRole"))) {
            // 商家端：与 userId 的最近一个会话
            return s.rows("cs_sessions", x -> String.valueOf(x.get("userId")).equals(r.get("userId"))).stream()
                    .reduce((a, b) -> b).orElseThrow(() -> new Backend.ApiError("会话不存在"));
        }
        String shopId = r.get("shopId");
        Map<String, Object> x = s.rows("cs_sessions", y -> String.valueOf(y.get("userId")).equals(user.get("userId"))
                && String.valueOf(y.get("shopId")).equals(shopId)).stream().findFirst().orElse(null);
        if (x == null && create) {
            s.need("shops", "shopId", shopId, "店铺不存在");
            x = s.insert("cs_sessions", "csSessionId", map("userId", user.get("userId"), "shopId", shopId, "createTime", State.now()));
        }
        return x;
    }

    private static List<Map<String, Object>> messages(State s, Map<String, Object> session) {
        return s.rows("cs_msgs", m -> String.valueOf(m.get("csSessionId")).equals(String.valueOf(session.get("csSessionId"))));
    }

    private static String preview(Map<String, Object> m) {
        switch (String.valueOf(m.get("contentType"))) {
            case "image": return "[图片]";
            case "goods": return "[商品]";
            default: return String.valueOf(m.get("content"));
        }
    }

    private static Map<String, Object> msgView(State s, Map<String, Object> session, Map<String, Object> m) {
        Map<String, Object> u = s.row("users", "userId", session.get("userId"));
        Map<String, Object> shop = s.row("shops", "shopId", session.get("shopId"));
        boolean byUser = "user".equals(m.get("poster"));
        return map("csMsgId", m.get("csMsgId"), "poster", m.get("poster"), "userId", String.valueOf(session.get("userId")),
                "shopId", String.valueOf(session.get("shopId")), "userName", byUser ? u.get("name") : shop.get("shopName"),
                "userAvatar", u.get("avatar"), "adminAvatar", shop.get("logo"), "createTime", m.get("createTime"),
                "content", m.get("content"), "contentType", m.get("contentType"), "width", m.get("width"), "height", m.get("height"));
    }
}
