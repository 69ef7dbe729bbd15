/*
 * Registers the Me-tab request handlers on a Backend, each reading the caller through r.user() and
 * reading or changing rows of the shared in-memory State tables. Addresses are kept through
 * addresses, mine and setDefault, which give one of the user's addresses defaultFlag "1" and the
 * rest "0"; address() falls back to that default when no id is passed, and prize and gift orders
 * use it. The lottery spends one lotteryTotal chance and rolls 0–99: below 30 it adds one piece to
 * the user's unfinished piece row for a random prize (or starts one), 30–44 it adds a ticket,
 * otherwise nothing. Applications go through apply, which refuses a second pending one per table,
 * and stub/review later sets their status and, on approval, upgrades the user's level or share
 * link.
 */
package backend;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.State.map;
import static backend.State.num;

/**
 * Backend stand-in (see Backend), the Me tab: counters, addresses, feedback, articles, the goods bag (prize pieces and tickets,
 * picked up as prize orders), gifts redeemed with scores, the lucky wheel, applications (VIP,
 * promoter, rider, own shop), share card and promoted members. Applications wait for the
 * platform's review (stub/review, as no admin app exists here).
 */
class Me {

    static void register(Backend b) {
        State s = b.state;
        b.route("api/user/getStat", r -> {
            Map<String, Object> user = r.user();
            Object id = user.get("userId");
            List<Map<String, Object>> orders = s.rows("orders", o -> o.get("userId").equals(id));
            return map("favoriteTotal", String.valueOf(s.rows("favorites", x -> x.get("userId").equals(id) && !"video".equals(x.get("target"))).size()),
                    "followTotal", String.valueOf(s.rows("follows", x -> x.get("userId").equals(id)).size()),
                    "historyTotal", String.valueOf(s.rows("history", x -> x.get("userId").equals(id)).size()),
                    "orderTotal", String.valueOf(orders.size()),
                    "orderNotPaidTotal", count(orders, "1"), "orderNotDeliveredTotal", count(orders, "2"),
                    "orderNotReceivedTotal", count(orders, "3"),
                    "orderRefoundTotal", String.valueOf(orders.stream().filter(o -> "1".equals(o.get("refoundFlag")) || "2".equals(o.get("refoundFlag"))).count()));
        });

        // 收货地址：第一个地址为默认；删除默认地址时默认移到下一个
        b.route("api/address/list", r -> {
            Map<String, Object> user = r.user();
            String keyword = r.get("keyword");
            return addresses(s, user).stream().filter(a -> (r.get("province").isEmpty() || r.get("province").equals(a.get("province")))
                    && (r.get("city").isEmpty() || r.get("city").equals(a.get("city")))
                    && (keyword.isEmpty() || (area(a) + a.get("address") + a.get("man")).contains(keyword))).collect(Collectors.toList());
        });
        b.route("api/address/update", r -> {
            Map<String, Object> user = r.user();
            String man = r.need("man", "请输入收货人");
            String phone = r.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Backend.ApiError("手机号必须11位");
            String province = r.need("province", "请输入所在地区"), city = r.need("city", "请输入所在地区");
            String detail = r.need("address", "请输入详细地址");
            Map<String, Object> a = r.get("addressId").isEmpty() ? null : mine(s, user, r.get("addressId"));
            if (a == null) {
                a = s.insert("addresses", "addressId", map("userId", user.get("userId"), "defaultFlag", "0"));
            }
            Map<String, Object> district = s.rows("areas", x -> x.get("name").equals(r.get("district"))).stream().findFirst().orElse(null);
            a.putAll(map("man", man, "phone", phone, "province", province, "city", city, "district", r.get("district"),
                    "address", detail, "areaId", district == null ? "" : district.get("areaId"), "lan", r.get("lan"), "lon", r.get("lon"),
                    "postcode", ""));
            if ("1".equals(r.get("defaultFlag")) || addresses(s, user).stream().noneMatch(x -> "1".equals(x.get("defaultFlag")))) {
                setDefault(s, user, a);
            }
            return null;
        });
        b.route("api/address/delete", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> a = mine(s, user, r.need("addressId", "地址不存在"));
            s.rows("addresses").remove(a);
            List<Map<String, Object>> rest = addresses(s, user);
            if ("1".equals(a.get("defaultFlag")) && !rest.isEmpty()) setDefault(s, user, rest.get(0));
            return null;
        });
        b.route("api/address/setDefault", r -> {
            Map<String, Object> user = r.user();
            setDefault(s, user, mine(s, user, r.need("addressId", "地址不存在")));
            return null;
        });
        b.route("api/address/getDefault", r -> address(s, r.user(), ""));

        b.route("api/feedback/add", r -> {
            Map<String, Object> user = r.user();
            String content = r.need("content", "内容不能为空");
            if (content.length() > 300) throw new Backend.ApiError("内容不能超过300字");
            s.insert("feedback", "feedbackId", map("userId", user.get("userId"), "content", content, "createTime", State.now()));
            return null;
        });
        b.route("api/article/getRegTerm", r -> article(s, "regTerm"));
        b.route("api/article/getAboutUs", r -> article(s, "aboutUs"));
        b.route("api/article/getContactUs", r -> article(s, "contactUs"));
        b.route("api/article/getOfferPrice", r -> article(s, "offerPrice"));
        b.route("api/article/list", r -> Backend.page(s.rows("articles", a -> a.get("articleMenuId").equals(r.get("articleMenuId")))
                .stream().map(a -> map("articleId", a.get("articleId"), "title", a.get("title"))).collect(Collectors.toList()),
                r.getInt("page", 1), r.getInt("pageLimit", 20)));
        b.route("api/article/get", r -> {
            Map<String, Object> a = s.need("articles", "articleId", r.need("articleId", "文章不存在"), "文章不存在");
            return map("articleId", a.get("articleId"), "title", a.get("title"), "content", a.get("content"));
        });
        b.route("api/main/getContact", r -> map("contactPhone", setting(s, "contactPhone"), "contactContent", setting(s, "contactContent")));

        // 物品栏：碎片 status 3 未提货 / 4 已提货；物品券 status 2 未提货 / 4 已提货
        b.route("api/prize_piece/list", r -> Backend.all(bag(s, r.user(), "piece", r.get("status"))));
        b.route("api/prize_ticket/list", r -> Backend.all(bag(s, r.user(), "ticket", r.get("status"))));
        b.route("api/prize_order/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> piece = s.row("prize_pieces", "prizePieceId", r.need("prizePieceId", "奖品不存在"));
            if (piece == null || !piece.get("userId").equals(user.get("userId"))) throw new Backend.ApiError("奖品不存在");
            if ("4".equals(piece.get("status"))) throw new Backend.ApiError("该奖品已提货");
            if (num(piece.get("current")) < num(piece.get("total"))) throw new Backend.ApiError("碎片还未集齐");
            Map<String, Object> a = address(s, user, r.get("addressId"));
            if (a == null || r.get("addressId").isEmpty()) throw new Backend.ApiError("请选择收货地址");
            piece.put("status", "4");
            s.insert("prize_orders", "prizeOrderId", map("userId", user.get("userId"), "prizeId", piece.get("prizeId"),
                    "prizePieceId", piece.get("prizePieceId"), "receiveMan", a.get("man"), "receivePhone", a.get("phone"),
                    "receiveArea", area(a), "receiveAddress", a.get("address"), "statusText", "待发货", "expressCorp", "",
                    "expressNum", "", "createTime", State.now()));
            return null;
        });
        b.route("api/prize_order/list", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> list = s.rows("prize_orders", o -> o.get("userId").equals(user.get("userId"))).stream()
                    .sorted(Comparator.comparingInt((Map<String, Object> o) -> num(o.get("prizeOrderId"))).reversed()).map(o -> {
                        Map<String, Object> v = new java.util.LinkedHashMap<>(o);
                        v.put("prize", prize(s, o.get("prizeId")));
                        return v;
                    }).collect(Collectors.toList());
            return Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });

        // 礼物：likeFlag / creditFlag / beLikedFlag 为 1 时列出可用该分数兑换的礼物
        b.route("api/gift/list", r -> {
            List<Map<String, Object>> list = s.rows("gifts", g -> (!"1".equals(r.get("likeFlag")) || num(g.get("likeScore")) > 0)
                    && (!"1".equals(r.get("creditFlag")) || num(g.get("creditScore")) > 0)
                    && (!"1".equals(r.get("beLikedFlag")) || num(g.get("beLikedScore")) > 0)).stream().map(g -> {
                Map<String, Object> v = new java.util.LinkedHashMap<>(g);
                v.put("prizePieceId", "");
                v.put("model", 0);
                return v;
            }).collect(Collectors.toList());
            return Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });
        b.route("api/gift_order/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> gift = s.need("gifts", "giftId", r.need("giftId", "礼物不存在"), "礼物不存在");
            String type = r.need("type", "请选择兑换方式");
            String field = type.equals("like") ? "likeScore" : type.equals("credit") ? "creditScore" : type.equals("be_like") ? "beLikedScore" : null;
            if (field == null || num(gift.get(field)) <= 0) throw new Backend.ApiError("该礼物不支持此方式兑换");
            Map<String, Object> a = address(s, user, r.get("addressId"));
            if (a == null || r.get("addressId").isEmpty()) throw new Backend.ApiError("请选择收货地址");
            int have = num(user.get(field)), cost = num(gift.get(field));
            if (have < cost) {
                throw new Backend.ApiError((type.equals("like") ? "点赞数" : type.equals("credit") ? "积分" : "获赞数") + "不足，还差" + (cost - have));
            }
            user.put(field, String.valueOf(have - cost));
            s.insert("gift_orders", "giftOrderId", map("userId", user.get("userId"), "giftId", gift.get("giftId"), "type", type,
                    "statusText", "待发货", "expressCorp", "", "expressNum", "", "createTime", State.now(),
                    "address", map("man", a.get("man"), "phone", a.get("phone"), "address", area(a).replace(" ", "") + a.get("address"))));
            return null;
        });
        b.route("api/gift_order/list", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> list = s.rows("gift_orders", o -> o.get("userId").equals(user.get("userId"))).stream()
                    .sorted(Comparator.comparingInt((Map<String, Object> o) -> num(o.get("giftOrderId"))).reversed()).map(o -> {
                        Map<String, Object> g = s.row("gifts", "giftId", o.get("giftId"));
                        Map<String, Object> v = new java.util.LinkedHashMap<>(o);
                        v.put("gift", map("name", g.get("name"), "cover", g.get("cover"), "likeScore", g.get("likeScore"),
                                "beLikedScore", g.get("beLikedScore"), "creditScore", g.get("creditScore")));
                        return v;
                    }).collect(Collectors.toList());
            return Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });

        // 大转盘：用掉一次机会；30% 得一块奖品碎片，15% 得一张物品券
        b.route("api/lottery_game/play", r -> {
            Map<String, Object> user = r.user();
            int left = num(user.get("lotteryTotal"));
            if (left <= 0) throw new Backend.ApiError("抽奖次数已用完");
            user.put("lotteryTotal", String.valueOf(left - 1));
            List<Map<String, Object>> prizes = s.rows("prizes");
            int roll = s.random.nextInt(100);
            Map<String, Object> result = map("lotteryTotal", String.valueOf(left - 1), "gotPrize", 0, "prizePiece", null, "prizeTicket", null);
            if (roll < 45 && !prizes.isEmpty()) {
                Map<String, Object> prize = prizes.get(s.random.nextInt(prizes.size()));
                result.put("gotPrize", 1);
                if (roll < 30) {
                    Map<String, Object> piece = s.rows("prize_pieces", p -> p.get("userId").equals(user.get("userId")) && "piece".equals(p.get("kind"))
                            && p.get("prizeId").equals(prize.get("prizeId")) && "3".equals(p.get("status"))
                            && num(p.get("current")) < num(p.get("total"))).stream().findFirst().orElse(null);
                    if (piece == null) {
                        piece = s.insert("prize_pieces", "prizePieceId", map("userId", user.get("userId"), "prizeId", prize.get("prizeId"),
                                "kind", "piece", "total", prize.get("pieceTotal"), "current", "0", "status", "3", "createTime", State.now()));
                    }
                    piece.put("current", String.valueOf(num(piece.get("current")) + 1));
                    result.put("prizePiece", map("prize", prize(s, prize.get("prizeId"))));
                } else {
                    s.insert("prize_pieces", "prizePieceId", map("userId", user.get("userId"), "prizeId", prize.get("prizeId"),
                            "kind", "ticket", "total", "1", "current", "1", "status", "2", "createTime", State.now()));
                    result.put("prizeTicket", map("prize", prize(s, prize.get("prizeId"))));
                }
            }
            return result;
        });

        b.route("api/vip_request/create", r -> {
            Map<String, Object> user = r.user();
            if (num(user.get("levelId")) > 1) throw new Backend.ApiError("你已是超级会员了");
            return apply(s, user, "vip_requests", map("name", r.need("name", "请输入您姓名"), "phone", phone(r),
                    "address", r.need("address", "请输入地址")));
        });
        b.route("api/promoter_request/create", r -> {
            Map<String, Object> user = r.user();
            if (!String.valueOf(user.get("shareUrl")).isEmpty()) throw new Backend.ApiError("您已是推广员");
            return apply(s, user, "promoter_requests", map("name", r.need("name", "请输入您姓名"), "phone", phone(r),
                    "address", r.need("address", "请输入地址"), "age", r.get("age"), "idNum", r.get("idNum"),
                    "type", r.get("type").isEmpty() ? "user" : r.get("type")));
        });
        // 骑手申请（multipart）：身份证照片 idPhotoHand / idPhotoFront / idPhotoBack
        b.route("api/rider_request/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> row = map("name", r.need("name", "请输入骑手姓名"), "phone", phone(r),
                    "idNum", r.need("idNum", "请输入证件号"), "username", r.need("username", "请输入登录账号"),
                    "password", r.need("password", "请输入登录密码"), "age", r.get("age"));
            String[][] photos = {{"idPhotoHand", "请选择手持身份证"}, {"idPhotoFront", "请选择正面身份证"}, {"idPhotoBack", "请选择背面身份证"}};
            for (String[] p : photos) {
                byte[] file = r.files.get(p[0]);
                if (file == null || file.length == 0) throw new Backend.ApiError(p[1]);
                row.put(p[0], State.fileUrl(r.baseUrl, s.storeFile(file)));
            }
            return apply(s, user, "rider_requests", row);
        });
        // 开店申请（multipart）：文字字段照收，图片按字段名存下
        b.route("api/my_shop/create", r -> {
            Map<String, Object> user = r.user();
            String name = !r.get("shopName").isEmpty() ? r.get("shopName") : r.need("name", "请输入店铺名称");
            Map<String, Object> row = map("shopName", name, "phone", phone(r));
            r.params.forEach((k, v) -> {
                if (!k.equals("token") && !k.equals("time") && !k.equals("sign")) row.putIfAbsent(k, v);
            });
            r.files.forEach((k, v) -> row.put(k, State.fileUrl(r.baseUrl, s.storeFile(v))));
            return apply(s, user, "my_shops", row);
        });
        // 平台审核：kind vip / promoter / rider / shop，agree=1 通过
        b.route("stub/review", r -> {
            String table = r.need("kind", "缺少kind") + (r.get("kind").equals("shop") ? "" : "_requests");
            if (table.equals("shop")) table = "my_shops";
            String idField = table.equals("my_shops") ? "myShopId" : "requestId";
            Map<String, Object> row = s.need(table, idField, r.need("id", "缺少id"), "申请不存在");
            boolean agree = "1".equals(r.get("agree"));
            row.put("status", agree ? "2" : "3");
            Map<String, Object> user = s.row("users", "userId", row.get("userId"));
            if (agree && table.equals("vip_requests")) {
                user.put("levelId", "2");
                user.put("levelName", "超级会员");
            }
            if (agree && table.equals("promoter_requests")) user.put("shareUrl", shareUrl(user));
            return row;
        });
        // 名片：分享链接及其二维码图片
        b.route("api/share/create", r -> {
            Map<String, Object> user = r.user();
            String url = shareUrl(user);
            return map("title", user.get("name") + "邀请您加入", "content", "注册即可领取新人优惠券", "path", user.get("avatar"),
                    "url", url, "qrcode", r.baseUrl + "/stub/qr?text=" + java.net.URLEncoder.encode(url, java.nio.charset.StandardCharsets.UTF_8), "showType", 0);
        });
        b.route("api/promote/members", r -> {
            Map<String, Object> user = r.user();
            return Backend.page(s.rows("users", u -> user.get("userId").equals(u.get("promoterId"))).stream()
                    .map(u -> map("name", u.get("name"), "user", Shop.userCard(u))).collect(Collectors.toList()),
                    r.getInt("page", 1), r.getInt("pageLimit", 15));
        });
    }

    private static String count(List<Map<String, Object>> orders, String flag) {
        return String.valueOf(orders.stream().filter(o -> flag.equals(o.get("flag"))).count());
    }

    private static String phone(Backend.Req r) {
        String phone = r.get("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new Backend.ApiError("请输入正确手机号");
        return phone;
    }

    /** Files an application, one pending per user and kind; status 1 待审核, 2 通过, 3 拒绝. Answers its id. */
    private static Map<String, Object> apply(State s, Map<String, Object> user, String table, Map<String, Object> row) {
        boolean pending = s.rows(table, x -> x.get("userId").equals(user.get("userId")) && "1".equals(x.get("status"))).size() > 0;
        if (pending) throw new Backend.ApiError("您已提交申请，请等待审核");
        row.put("userId", user.get("userId"));
        row.put("status", "1");
        row.put("createTime", State.now());
        String idField = table.equals("my_shops") ? "myShopId" : "requestId";
        return map(idField, s.insert(table, idField, row).get(idField));
    }

    static String shareUrl(Map<String, Object> user) {
        return "shuangpcapp://main/register?promote_type=user&shareUserId=" + user.get("userId");
    }

    private static String article(State s, String key) {
        Map<String, Object> a = s.row("articles", "key", key);
        return a == null ? "" : String.valueOf(a.get("content"));
    }

    private static String setting(State s, String key) {
        Map<String, Object> row = s.row("settings", "key", key);
        return row == null ? "" : String.valueOf(row.get("value"));
    }

    private static Map<String, Object> prize(State s, Object prizeId) {
        Map<String, Object> p = s.row("prizes", "prizeId", prizeId);
        return map("name", p.get("name"), "cover", p.get("cover"));
    }

    private static List<Map<String, Object>> bag(State s, Map<String, Object> user, String kind, String status) {
        return s.rows("prize_pieces", p -> p.get("userId").equals(user.get("userId")) && kind.equals(p.get("kind"))
                && (status.isEmpty() || status.equals(p.get("status")))).stream().map(p -> {
            boolean done = "4".equals(p.get("status"));
            boolean full = num(p.get("current")) >= num(p.get("total"));
            return map("prizePieceId", p.get("prizePieceId"), "total", num(p.get("total")), "current", num(p.get("current")),
                    "statusText", done ? "已提货" : full ? "待提货" : "收集中", "prize", prize(s, p.get("prizeId")));
        }).collect(Collectors.toList());
    }

    // ---- addresses ---------------------------------------------------------------------------

    static List<Map<String, Object>> addresses(State s, Map<String, Object> user) {
        return s.rows("addresses", a -> String.valueOf(a.get("userId")).equals(String.valueOf(user.get("userId"))));
    }

    private static Map<String, Object> mine(State s, Map<String, Object> user, String addressId) {
        Map<String, Object> a = s.row("addresses", "addressId", addressId);
        if (a == null || !String.valueOf(a.get("userId")).equals(String.valueOf(user.get("userId")))) throw new Backend.ApiError("地址不存在");
        return a;
    }

    private static void setDefault(State s, Map<String, Object> user, Map<String, Object> chosen) {
        for (Map<String, Object> a : addresses(s, user)) a.put("defaultFlag", a == chosen ? "1" : "0");
    }

    /** The user's address addressId, or the default one when addressId is empty; null if none. */
    static Map<String, Object> address(State s, Map<String, Object> user, String addressId) {
        if (addressId != null && !addressId.isEmpty()) return mine(s, user, addressId);
        return addresses(s, user).stream().filter(a -> "1".equals(a.get("defaultFlag"))).findFirst().orElse(null);
    }

    /** "广东省 深圳市 南山区": the screens split it on spaces to find the city. */
    static String area(Map<String, Object> a) {
        return (a.get("province") + " " + a.get("city") + " " + a.get("district")).trim();
    }
}
