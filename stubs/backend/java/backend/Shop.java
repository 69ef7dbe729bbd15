package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.State.dec;
import static backend.State.fmt;
import static backend.State.list;
import static backend.State.map;
import static backend.State.num;

/**
 * Backend stand-in (see Backend), home, goods and shops: ads, categories, goods lists and details with their comments and coupons,
 * shops (with the visits of logged-in users), keywords, areas; likes, follows and favourites of
 * goods, shops, videos and users; coupons; price offers (a recharge or promotion task, then the
 * order); share links.
 */
class Shop {

    /** Relations kept per user: table → its id field. Each row: userId, target, targetId, createTime. */
    static final String[][] RELATIONS = {{"likes", "likeId"}, {"follows", "followId"}, {"favorites", "favoriteId"}};

    static void register(Backend b) {
        State s = b.state;
        b.route("api/ad/get", r -> s.rows("ads", a -> String.valueOf(a.get("type")).equals(r.get("type"))
                && (r.get("sortId").isEmpty() || String.valueOf(a.get("sortId")).equals(r.get("sortId")))));
        b.route("api/sort/list", r -> s.rows("sorts", x -> "0".equals(x.get("parentId"))).stream().map(top -> {
            Map<String, Object> m = sortCard(top);
            m.put("sons", s.rows("sorts", x -> top.get("sortId").equals(x.get("parentId"))).stream()
                    .map(Shop::sortCard).collect(Collectors.toList()));
            return m;
        }).collect(Collectors.toList()));
        b.route("api/goods_spu/list", r -> {
            List<Map<String, Object>> goods = s.rows("goods", g -> matches(s, g, r));
            String order = r.get("order");
            Comparator<Map<String, Object>> by = null;
            if (order.startsWith("soldTotal")) by = Comparator.comparingInt(g -> num(g.get("soldTotal")));
            else if (order.startsWith("price")) by = Comparator.comparing(g -> dec(g.get("price")));
            else if (order.startsWith("onsale")) by = Comparator.comparing(g -> String.valueOf(g.get("onsaleTime")));
            if (by != null) goods.sort(order.endsWith("Desc") ? by.reversed() : by);
            List<Map<String, Object>> cards = goods.stream().map(g -> homeGoods(s, g)).collect(Collectors.toList());
            return Backend.page(cards, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });
        // 新品：店铺商品按上架日分组，新的在前
        b.route("api/goods_spu/listNew", r -> {
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            s.rows("goods", g -> onSale(g) && String.valueOf(g.get("shopId")).equals(r.get("shopId"))).stream()
                    .sorted(Comparator.comparing((Map<String, Object> g) -> String.valueOf(g.get("onsaleTime"))).reversed())
                    .forEach(g -> byDay.computeIfAbsent(String.valueOf(g.get("onsaleTime")).substring(0, 10),
                            d -> new ArrayList<>()).add(homeGoods(s, g)));
            List<Object> days = new ArrayList<>();
            byDay.forEach((day, goods) -> days.add(map("day", day, "goods", goods)));
            return map("list", days);
        });
        // 推荐：同店（或同类目）销量靠前的其他商品
        b.route("api/goods_spu/recommand", r -> {
            Map<String, Object> spu = s.row("goods", "spuId", r.get("spuId"));
            String shopId = !r.get("shopId").isEmpty() ? r.get("shopId") : spu != null ? String.valueOf(spu.get("shopId")) : "";
            List<Map<String, Object>> same = s.rows("goods", g -> onSale(g) && g != spu
                    && (shopId.isEmpty() || String.valueOf(g.get("shopId")).equals(shopId)
                    || spu != null && g.get("sortId").equals(spu.get("sortId"))));
            same.sort(Comparator.comparingInt((Map<String, Object> g) -> num(g.get("soldTotal"))).reversed());
            return map("list", same.stream().limit(10).map(g -> map("spuId", g.get("spuId"), "spuName", g.get("spuName"),
                    "cover", g.get("cover"), "price", g.get("price"), "soldTotal", g.get("soldTotal"))).collect(Collectors.toList()));
        });
        b.route("api/goods_spu/get", r -> goodsDetails(s, needGoods(s, r.get("spuId")), r.userOrNull()));
        b.route("api/order_comment/list", r -> {
            String rank = r.get("rank");
            List<Map<String, Object>> list = comments(s, r.get("spu_id")).stream()
                    .filter(c -> rank.isEmpty() || rank(c).equals(rank)).map(c -> commentCard(s, c)).collect(Collectors.toList());
            return Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 20));
        });
        b.route("api/shop/list", r -> {
            double lat = parse(r.get("lan")), lon = parse(r.get("lon"));
            String keyword = r.get("keyword").trim();
            List<Map<String, Object>> shops = s.rows("shops", x -> (keyword.isEmpty()
                    || String.valueOf(x.get("shopName")).contains(keyword) || String.valueOf(x.get("intro")).contains(keyword))
                    && (r.get("sortId").isEmpty() || inSort(s, String.valueOf(x.get("sortId")), r.get("sortId"))
                    || s.rows("goods", g -> g.get("shopId").equals(x.get("shopId")) && inSort(s, String.valueOf(g.get("sortId")), r.get("sortId"))).size() > 0)
                    && (r.get("address").isEmpty() || (x.get("city") + "" + x.get("district") + x.get("address")).contains(r.get("address"))));
            if (lat != 0 || lon != 0) shops.sort(Comparator.comparingDouble(x -> distance(x, lat, lon)));
            List<Map<String, Object>> cards = shops.stream().map(x -> {
                Map<String, Object> c = shopCounts(s, x, map("shopId", x.get("shopId"), "logo", x.get("logo"),
                        "shopName", x.get("shopName"), "address", x.get("address"), "city", x.get("city"), "district", x.get("district")));
                c.put("distance", lat == 0 && lon == 0 ? "0" : String.format("%.1f", distance(x, lat, lon)));
                return c;
            }).collect(Collectors.toList());
            return Backend.page(cards, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });
        b.route("api/shop/get", r -> {
            Map<String, Object> shop = s.need("shops", "shopId", r.get("shopId"), "店铺不存在");
            Map<String, Object> user = r.userOrNull();
            if (user != null) visit(s, user, shop);
            return shopInfo(s, shop, user);
        });
        b.route("api/keyword/list", r -> s.rows("keywords").stream().map(k -> map("content", k.get("content"))).collect(Collectors.toList()));
        // 省市区：parentId 的下一级，每项带它自己的下一级（"100000" 为全国）
        b.route("api/area/list", r -> s.rows("areas", a -> String.valueOf(a.get("parentId")).equals(r.need("parentId", "缺少parentId")))
                .stream().map(a -> map("name", a.get("name"), "areaId", a.get("areaId"),
                        "sons", s.rows("areas", c -> c.get("parentId").equals(a.get("areaId"))).stream()
                                .map(c -> map("name", c.get("name"), "areaId", c.get("areaId"))).collect(Collectors.toList())))
                .collect(Collectors.toList()));

        // 点赞 / 收藏：spuId、shopId、videoId 其一
        for (String kind : new String[]{"like", "favorite"}) {
            String table = kind.equals("like") ? "likes" : "favorites";
            b.route("api/" + kind + "/create", r -> {
                Map<String, Object> user = r.user();
                String[] t = target(s, r, "spuId", "shopId", "videoId", null);
                if (relate(s, table, user, t[0], t[1]) && kind.equals("like")) {
                    // 点赞积分：点赞者 likeScore +1，视频作者 beLikedScore +1
                    user.put("likeScore", String.valueOf(num(user.get("likeScore")) + 1));
                    Map<String, Object> v = t[0].equals("video") ? s.row("videos", "videoId", t[1]) : null;
                    Map<String, Object> owner = v == null ? null : s.row("users", "userId", v.get("userId"));
                    if (owner != null) owner.put("beLikedScore", String.valueOf(num(owner.get("beLikedScore")) + 1));
                }
                return null;
            });
            b.route("api/" + kind + "/delete", r -> {
                String[] t = target(s, r, "spuId", "shopId", "videoId", null);
                unrelate(s, table, r.user(), t[0], t[1]);
                return null;
            });
        }
        b.route("api/follow/create", r -> {
            Map<String, Object> user = r.user();
            String[] t = target(s, r, "spuId", "shopId", null, "userId");
            if (t[0].equals("user") && t[1].equals(user.get("userId"))) throw new Backend.ApiError("不能关注自己");
            relate(s, "follows", user, t[0], t[1]);
            return null;
        });
        b.route("api/follow/delete", r -> {
            String[] t = target(s, r, "followSpuId", "followShopId", null, "followUserId");
            unrelate(s, "follows", r.user(), t[0], t[1]);
            return null;
        });
        // 收藏列表：goods / shop 分页；target=video（视频主页"收藏"）按 userId 列出视频
        b.route("api/favorite/list", r -> {
            String target = r.get("target").isEmpty() ? "goods" : r.get("target");
            if (target.equals("video")) {
                String userId = !r.get("userId").isEmpty() ? r.get("userId") : String.valueOf(r.user().get("userId"));
                return map("list", mine(s, "favorites", userId, "video").stream()
                        .map(f -> s.row("videos", "videoId", f.get("targetId"))).filter(v -> v != null && "1".equals(v.get("status")))
                        .map(v -> map("video", Video.card(s, v))).collect(Collectors.toList()));
            }
            Map<String, Object> user = r.user();
            List<Map<String, Object>> list = mine(s, "favorites", user.get("userId"), target).stream()
                    .map(f -> collected(s, target, String.valueOf(f.get("targetId")), 0, 0)).filter(c -> c != null)
                    .collect(Collectors.toList());
            return Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });
        b.route("api/follow/list", r -> {
            Map<String, Object> user = r.user();
            String target = r.get("target").isEmpty() ? "shop" : r.get("target");
            double lat = parse(r.get("lan")), lon = parse(r.get("lon"));
            List<Map<String, Object>> list = mine(s, "follows", user.get("userId"), target).stream()
                    .map(f -> collected(s, target, String.valueOf(f.get("targetId")), lat, lon)).filter(c -> c != null)
                    .collect(Collectors.toList());
            return Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });
        // 我已到店：看过的店铺，最近的在前
        b.route("api/history/list", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> list = s.rows("history", h -> h.get("userId").equals(user.get("userId"))).stream()
                    .sorted(Comparator.comparing((Map<String, Object> h) -> String.valueOf(h.get("createTime"))).reversed())
                    .map(h -> collected(s, "shop", String.valueOf(h.get("shopId")), 0, 0)).filter(c -> c != null)
                    .collect(Collectors.toList());
            return Backend.page(list, r.getInt("page", 1), r.getInt("pageLimit", 15));
        });

        b.route("api/coupon/receive", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> coupon = s.need("coupons", "couponId", r.need("couponId", "请选择优惠券"), "优惠券不存在");
            if (State.now().compareTo(String.valueOf(coupon.get("endTime"))) > 0) throw new Backend.ApiError("优惠券已过期");
            if (couponUserOf(s, user, coupon) != null) throw new Backend.ApiError("您已领取过该优惠券");
            if (s.rows("coupon_users", c -> c.get("couponId").equals(coupon.get("couponId"))).size() >= num(coupon.get("total"))) {
                throw new Backend.ApiError("优惠券已领完");
            }
            s.insert("coupon_users", "couponUserId", map("couponId", coupon.get("couponId"), "userId", user.get("userId"),
                    "useFlag", "0", "orderId", "", "createTime", State.now()));
            return null;
        });
        // 我的优惠券：status 2 有效期内、3 已过期；use_flag 0 未使用、1 已使用
        b.route("api/coupon/my", r -> {
            Map<String, Object> user = r.user();
            String now = State.now();
            return Backend.all(s.rows("coupon_users", cu -> cu.get("userId").equals(user.get("userId"))).stream().filter(cu -> {
                Map<String, Object> c = s.row("coupons", "couponId", cu.get("couponId"));
                boolean expired = now.compareTo(String.valueOf(c.get("endTime"))) > 0;
                return (r.get("status").isEmpty() || r.get("status").equals(expired ? "3" : "2"))
                        && (r.get("use_flag").isEmpty() || r.get("use_flag").equals(cu.get("useFlag")));
            }).map(cu -> couponCard(s, s.row("coupons", "couponId", cu.get("couponId")), cu)).collect(Collectors.toList()));
        });

        // 开价：差价 = 原价×数量 − 开价；充值任务 = 差价×10 存入专属钱包，推广任务 = 每10元差价邀请1人（至少1人）
        b.route("api/goods_spu/task", r -> {
            Offer o = offer(s, r);
            return map("walletRechargeAmount", fmt(o.recharge), "promoteTaskTotal", String.valueOf(o.people));
        });
        b.route("api/promote_task/create", r -> {
            Map<String, Object> user = r.user();
            Offer o = offer(s, r);
            Map<String, Object> order = Orders.offerOrder(s, user, o, r.get("addressId"), "1");
            Map<String, Object> task = s.insert("promote_tasks", "promoteTaskId", map("orderId", order.get("orderId"),
                    "userId", user.get("userId"), "shopId", o.goods.get("shopId"), "current", "0", "total", String.valueOf(o.people),
                    "status", "1", "createTime", State.now()));
            task.put("promoteTaskUrl", shareLink(String.valueOf(o.goods.get("shopId")), user, String.valueOf(task.get("promoteTaskId"))));
            order.put("promoteTaskId", task.get("promoteTaskId"));
            return Orders.promoteTask(s, order);
        });
        b.route("api/wallet_recharge/create", r -> {
            Map<String, Object> user = r.user();
            Offer o = offer(s, r);
            Map<String, Object> order = Orders.offerOrder(s, user, o, r.get("addressId"), "2");
            Map<String, Object> recharge = Wallet.newRecharge(s, user, "", o.recharge);
            recharge.put("orderId", order.get("orderId"));
            order.put("walletRechargeId", recharge.get("walletRechargeId"));
            return Orders.walletTask(s, order);
        });
        // 打开分享链接：记录分享关系；推广任务链接由他人打开时计入推广人数，新用户成为分享人的推广成员
        b.route("api/share_relation/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, String> q = query(r.need("link", "链接无效"));
            String sharerId = q.getOrDefault("shareUserId", "");
            if (sharerId.isEmpty() || sharerId.equals(user.get("userId")) || s.row("users", "userId", sharerId) == null) return null;
            boolean seen = s.rows("share_relations", x -> x.get("userId").equals(user.get("userId"))
                    && x.get("link").equals(r.get("link"))).size() > 0;
            if (seen) return null;
            boolean firstTime = s.rows("share_relations", x -> x.get("userId").equals(user.get("userId"))).isEmpty();
            s.insert("share_relations", "shareRelationId", map("userId", user.get("userId"), "sharerId", sharerId,
                    "shopId", q.getOrDefault("shopId", ""), "link", r.get("link"), "createTime", State.now()));
            if (firstTime && user.get("promoterId") == null) user.put("promoterId", sharerId);
            Map<String, Object> task = s.row("promote_tasks", "promoteTaskId", q.getOrDefault("promoteTaskId", ""));
            if (task != null && "1".equals(task.get("status")) && sharerId.equals(task.get("userId"))) {
                int current = num(task.get("current")) + 1;
                task.put("current", String.valueOf(current));
                if (current >= num(task.get("total"))) task.put("status", "2");
            }
            return null;
        });
    }

    // ---- goods -------------------------------------------------------------------------------

    static boolean onSale(Map<String, Object> g) {
        return "1".equals(g.get("status"));
    }

    static Map<String, Object> needGoods(State s, String spuId) {
        Map<String, Object> g = s.row("goods", "spuId", spuId);
        if (g == null || !onSale(g)) throw new Backend.ApiError("商品不存在或已下架");
        return g;
    }

    /** The goods row and the sku row of a skuId, or refused. */
    static Map<String, Object>[] needSku(State s, String skuId) {
        for (Map<String, Object> g : s.rows("goods")) {
            for (Map<String, Object> sku : State.<Map<String, Object>>list(g.get("skus"))) {
                if (String.valueOf(sku.get("skuId")).equals(skuId)) {
                    if (!onSale(g)) throw new Backend.ApiError("商品已下架");
                    @SuppressWarnings({"unchecked", "rawtypes"}) Map<String, Object>[] pair = new Map[]{g, sku};
                    return pair;
                }
            }
        }
        throw new Backend.ApiError("请选择规格");
    }

    static int stock(Map<String, Object> g) {
        return State.<Map<String, Object>>list(g.get("skus")).stream().mapToInt(k -> num(k.get("stock"))).sum();
    }

    private static boolean matches(State s, Map<String, Object> g, Backend.Req r) {
        if (!onSale(g)) return false;
        String keyword = r.get("keyword").trim();
        if (!keyword.isEmpty() && !String.valueOf(g.get("spuName")).contains(keyword)) return false;
        if (!r.get("labelId").isEmpty() && !list(g.get("labelIds")).contains(r.get("labelId"))) return false;
        if (!r.get("shopId").isEmpty() && !String.valueOf(g.get("shopId")).equals(r.get("shopId"))) return false;
        if (!r.get("sortId").isEmpty() && !inSort(s, String.valueOf(g.get("sortId")), r.get("sortId"))) return false;
        if (!r.get("categoryId").isEmpty() && !String.valueOf(g.get("categoryId")).equals(r.get("categoryId"))) return false;
        if (!r.get("minPrice").isEmpty() && dec(g.get("price")).compareTo(dec(r.get("minPrice"))) < 0) return false;
        return r.get("maxPrice").isEmpty() || dec(g.get("price")).compareTo(dec(r.get("maxPrice"))) <= 0;
    }

    /** Whether sortId is wanted or one of its sub-categories. */
    static boolean inSort(State s, String sortId, String wanted) {
        if (sortId.equals(wanted)) return true;
        Map<String, Object> sort = s.row("sorts", "sortId", sortId);
        return sort != null && String.valueOf(sort.get("parentId")).equals(wanted);
    }

    private static Map<String, Object> sortCard(Map<String, Object> x) {
        return map("sortId", x.get("sortId"), "sortName", x.get("sortName"), "sortCover", x.get("sortCover"));
    }

    /** A goods row as the lists show it (HomeGoodsModel). */
    static Map<String, Object> homeGoods(State s, Map<String, Object> g) {
        int sold = num(g.get("soldTotal")), stock = stock(g);
        List<Map<String, Object>> comments = comments(s, g.get("spuId"));
        return map("spuId", num(g.get("spuId")), "spuName", g.get("spuName"), "cover", g.get("cover"),
                "price", g.get("price"), "originPrice", g.get("originPrice"),
                "soldProgress", sold + stock == 0 ? 0 : Math.round(sold * 100.0 / (sold + stock)),
                "soldTotal", String.valueOf(sold), "sortId", g.get("sortId"), "commentTotal", String.valueOf(comments.size()),
                "goodRate", goodRate(comments), "stock", stock, "minInCart", g.get("minInCart"), "sn", g.get("sn"),
                "shopId", g.get("shopId"), "skus", skus(g), "specs", g.get("specs"));
    }

    private static List<Object> skus(Map<String, Object> g) {
        return State.<Map<String, Object>>list(g.get("skus")).stream().map(k -> map("skuId", k.get("skuId"),
                "price", k.get("price"), "stock", num(k.get("stock")), "specInfo", k.get("specInfo"),
                "specMode", k.get("specMode"))).collect(Collectors.toList());
    }

    static Map<String, Object> goodsDetails(State s, Map<String, Object> g, Map<String, Object> user) {
        Map<String, Object> shop = s.row("shops", "shopId", g.get("shopId"));
        List<Map<String, Object>> comments = comments(s, g.get("spuId"));
        String spuId = String.valueOf(g.get("spuId"));
        Map<String, Object> d = map("spuId", spuId, "shopId", g.get("shopId"), "spuName", g.get("spuName"),
                "cover", g.get("cover"), "pics", g.get("pics"), "price", g.get("price"), "originPrice", g.get("originPrice"),
                "soldTotal", g.get("soldTotal"), "sn", g.get("sn"), "stock", stock(g), "minInCart", g.get("minInCart"),
                "likeFlag", flag(s, "likes", user, "goods", spuId), "followFlag", flag(s, "follows", user, "goods", spuId),
                "favoriteFlag", flag(s, "favorites", user, "goods", spuId), "offerPriceFlag", num(g.get("offerPriceFlag")),
                "content", g.get("content"), "specIntro", g.get("specIntro"), "soldService", g.get("soldService"),
                "labels", list(g.get("labelIds")).stream().map(id -> s.row("labels", "labelId", id)).filter(l -> l != null)
                        .map(l -> map("labelName", l.get("labelName"))).collect(Collectors.toList()),
                "specs", g.get("specs"), "skus", skus(g));
        Map<String, Object> shopBean = shopCounts(s, shop, map("shopId", shop.get("shopId"), "shopName", shop.get("shopName"),
                "logo", shop.get("logo"), "address", shop.get("address"), "deliveryFee", shop.get("deliveryFee"),
                "star", shop.get("star"), "services", shop.get("services")));
        d.put("shop", shopBean);
        d.put("coupons", shopCoupons(s, String.valueOf(shop.get("shopId")), user));
        d.put("commentTotal", String.valueOf(comments.size()));
        d.put("goodCommentTotal", String.valueOf(comments.stream().filter(c -> rank(c).equals("3")).count()));
        d.put("midCommentTotal", String.valueOf(comments.stream().filter(c -> rank(c).equals("2")).count()));
        d.put("badCommentTotal", String.valueOf(comments.stream().filter(c -> rank(c).equals("1")).count()));
        d.put("goodRate", goodRate(comments));
        d.put("comments", Backend.page(comments.stream().map(c -> commentCard(s, c)).collect(Collectors.toList()), 1, 3));
        return d;
    }

    // ---- comments ----------------------------------------------------------------------------

    static List<Map<String, Object>> comments(State s, Object spuId) {
        List<Map<String, Object>> list = s.rows("order_comments", c -> String.valueOf(c.get("spuId")).equals(String.valueOf(spuId)));
        list.sort(Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.get("createTime"))).reversed());
        return list;
    }

    /** 3 好评 (4–5 stars), 2 中评 (3), 1 差评 (1–2). */
    static String rank(Map<String, Object> c) {
        double star = parse(String.valueOf(c.get("star")));
        return star >= 4 ? "3" : star >= 3 ? "2" : "1";
    }

    /** Percent of good comments, "100" with none. */
    static String goodRate(List<Map<String, Object>> comments) {
        if (comments.isEmpty()) return "100";
        return String.valueOf(Math.round(comments.stream().filter(c -> rank(c).equals("3")).count() * 100.0 / comments.size()));
    }

    private static Map<String, Object> commentCard(State s, Map<String, Object> c) {
        Map<String, Object> u = s.row("users", "userId", c.get("userId"));
        Map<String, Object> order = s.row("orders", "orderId", c.get("orderId"));
        return map("star", String.valueOf((int) parse(String.valueOf(c.get("star")))), "userName", u == null ? "匿名用户" : u.get("name"),
                "avatar", u == null ? "" : u.get("avatar"), "content", c.get("content"),
                "orderCreateTime", order != null ? order.get("createTime") : c.get("createTime"));
    }

    // ---- shops -------------------------------------------------------------------------------

    /** Adds a shop's counters: goodTotal (good comments of its goods), followTotal, likeTotal, monthSaleTotal. */
    static Map<String, Object> shopCounts(State s, Map<String, Object> shop, Map<String, Object> into) {
        String shopId = String.valueOf(shop.get("shopId"));
        long good = s.rows("goods", g -> String.valueOf(g.get("shopId")).equals(shopId)).stream()
                .mapToLong(g -> comments(s, g.get("spuId")).stream().filter(c -> rank(c).equals("3")).count()).sum();
        into.put("goodTotal", String.valueOf(good));
        into.put("followTotal", String.valueOf(count(s, "follows", "shop", shopId)));
        into.put("likeTotal", String.valueOf(count(s, "likes", "shop", shopId)));
        String monthAgo = State.time(-30L * 24 * 3600);
        into.put("monthSaleTotal", String.valueOf(s.rows("orders", o -> String.valueOf(o.get("shopId")).equals(shopId)
                && Orders.paid(o) && String.valueOf(o.get("payTime")).compareTo(monthAgo) >= 0).stream()
                .flatMap(o -> State.<Map<String, Object>>list(o.get("goods")).stream()).mapToInt(x -> num(x.get("num"))).sum()));
        return into;
    }

    static Map<String, Object> shopInfo(State s, Map<String, Object> shop, Map<String, Object> user) {
        String shopId = String.valueOf(shop.get("shopId"));
        Map<String, Object> sort = s.row("sorts", "sortId", shop.get("sortId"));
        Map<String, Object> m = map("shopId", shopId, "shopName", shop.get("shopName"), "logo", shop.get("logo"),
                "bg", shop.get("bg"), "intro", shop.get("intro"), "address", shop.get("address"), "province", shop.get("province"),
                "city", shop.get("city"), "district", shop.get("district"), "announce", shop.get("announce"),
                "deliveryFee", shop.get("deliveryFee"), "sortName", sort == null ? "" : sort.get("sortName"),
                "workTime", shop.get("workTime"), "tel", shop.get("tel"), "shareCode", shareLink(shopId, user, ""),
                "paymentCode", shop.get("paymentCode"), "followFlag", flag(s, "follows", user, "shop", shopId),
                "likeFlag", flag(s, "likes", user, "shop", shopId), "favoriteFlag", flag(s, "favorites", user, "shop", shopId),
                "photos", shop.get("photos"), "coupons", shopCoupons(s, shopId, user));
        return shopCounts(s, shop, m);
    }

    /** The link a shop is shared by (its QR code); shareUserId is the sharer, promoteTaskId a task it counts for. */
    static String shareLink(String shopId, Map<String, Object> user, String promoteTaskId) {
        return "shuangpcapp://shop/share?shopId=" + shopId + (user == null ? "" : "&shareUserId=" + user.get("userId"))
                + (promoteTaskId.isEmpty() ? "" : "&promoteTaskId=" + promoteTaskId);
    }

    private static void visit(State s, Map<String, Object> user, Map<String, Object> shop) {
        Map<String, Object> h = s.rows("history", x -> x.get("userId").equals(user.get("userId"))
                && String.valueOf(x.get("shopId")).equals(String.valueOf(shop.get("shopId")))).stream().findFirst().orElse(null);
        if (h == null) {
            s.insert("history", "historyId", map("userId", user.get("userId"), "shopId", shop.get("shopId"), "createTime", State.now()));
        } else {
            h.put("createTime", State.now());
        }
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Kilometres from (lat, lon) to the shop. */
    static double distance(Map<String, Object> shop, double lat, double lon) {
        double la = Math.toRadians(parse(String.valueOf(shop.get("lat")))), lo = Math.toRadians(parse(String.valueOf(shop.get("lon"))));
        double dLa = la - Math.toRadians(lat), dLo = lo - Math.toRadians(lon);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    // ---- coupons -----------------------------------------------------------------------------

    static Map<String, Object> couponUserOf(State s, Map<String, Object> user, Map<String, Object> coupon) {
        if (user == null) return null;
        return s.rows("coupon_users", c -> c.get("userId").equals(user.get("userId")) && c.get("couponId").equals(coupon.get("couponId")))
                .stream().findFirst().orElse(null);
    }

    /** The shop's and the platform's coupons still running; gotFlag 1 once the user has one. */
    static List<Map<String, Object>> shopCoupons(State s, String shopId, Map<String, Object> user) {
        String now = State.now();
        return s.rows("coupons", c -> (shopId.equals(c.get("shopId")) || "".equals(c.get("shopId")))
                && now.compareTo(String.valueOf(c.get("endTime"))) <= 0).stream().map(c -> {
            Map<String, Object> got = couponUserOf(s, user, c);
            Map<String, Object> card = couponCard(s, c, got);
            card.put("gotFlag", got == null ? 0 : 1);
            return card;
        }).collect(Collectors.toList());
    }

    static Map<String, Object> couponCard(State s, Map<String, Object> c, Map<String, Object> got) {
        return map("couponId", c.get("couponId"), "couponUserId", got == null ? "" : got.get("couponUserId"),
                "couponName", c.get("couponName"), "amount", c.get("amount"), "minLimit", c.get("minLimit"),
                "startTime", c.get("startTime"), "endTime", c.get("endTime"), "shopId", c.get("shopId"),
                "useFlag", got == null ? "0" : got.get("useFlag"), "gotFlag", 0);
    }

    // ---- likes, follows, favourites ----------------------------------------------------------

    /** Which thing a toggle is about: {target, id} from the first non-empty of the fields. */
    private static String[] target(State s, Backend.Req r, String spu, String shop, String video, String user) {
        if (spu != null && !r.get(spu).isEmpty()) return new String[]{"goods", needGoods(s, r.get(spu)).get("spuId").toString()};
        if (shop != null && !r.get(shop).isEmpty()) return new String[]{"shop", s.need("shops", "shopId", r.get(shop), "店铺不存在").get("shopId").toString()};
        if (video != null && !r.get(video).isEmpty()) return new String[]{"video", s.need("videos", "videoId", r.get(video), "视频不存在").get("videoId").toString()};
        if (user != null && !r.get(user).isEmpty()) return new String[]{"user", s.need("users", "userId", r.get(user), "用户不存在").get("userId").toString()};
        throw new Backend.ApiError("参数错误");
    }

    static String idField(String table) {
        for (String[] t : RELATIONS) if (t[0].equals(table)) return t[1];
        throw new IllegalArgumentException(table);
    }

    static Map<String, Object> relation(State s, String table, Object userId, String target, String id) {
        return s.rows(table, x -> String.valueOf(x.get("userId")).equals(String.valueOf(userId)) && target.equals(x.get("target"))
                && id.equals(String.valueOf(x.get("targetId")))).stream().findFirst().orElse(null);
    }

    /** Adds the relation unless it is there; whether it was added. */
    static boolean relate(State s, String table, Map<String, Object> user, String target, String id) {
        if (relation(s, table, user.get("userId"), target, id) != null) return false;
        s.insert(table, idField(table), map("userId", user.get("userId"), "target", target, "targetId", id, "createTime", State.now()));
        return true;
    }

    static void unrelate(State s, String table, Map<String, Object> user, String target, String id) {
        s.rows(table).remove(relation(s, table, user.get("userId"), target, id));
    }

    static int flag(State s, String table, Map<String, Object> user, String target, String id) {
        return user != null && relation(s, table, user.get("userId"), target, id) != null ? 1 : 0;
    }

    static int count(State s, String table, String target, String id) {
        return s.rows(table, x -> target.equals(x.get("target")) && id.equals(String.valueOf(x.get("targetId")))).size();
    }

    /** The user's relations of one kind, newest first. */
    static List<Map<String, Object>> mine(State s, String table, Object userId, String target) {
        List<Map<String, Object>> list = s.rows(table, x -> String.valueOf(x.get("userId")).equals(String.valueOf(userId))
                && target.equals(x.get("target")));
        list.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("createTime"))).reversed());
        return list;
    }

    /** A favourite, follow or visit as CollectionModel: a goods (spu + goods), shop or user entry. */
    static Map<String, Object> collected(State s, String target, String id, double lat, double lon) {
        switch (target) {
            case "goods": {
                Map<String, Object> g = s.row("goods", "spuId", id);
                if (g == null) return null;
                Map<String, Object> shop = s.row("shops", "shopId", g.get("shopId"));
                List<Map<String, Object>> comments = comments(s, id);
                String good = String.valueOf(comments.stream().filter(c -> rank(c).equals("3")).count());
                return map("followSpuId", id, "spu", map("spuId", id, "spuName", g.get("spuName"), "cover", g.get("cover"),
                        "price", g.get("price"), "goodCommentTotal", good, "goodRate", goodRate(comments)),
                        "goods", map("spuName", g.get("spuName"), "cover", g.get("cover"), "price", g.get("price"),
                                "commentTotal", String.valueOf(comments.size()), "goodRate", goodRate(comments),
                                "shop", map("shopName", shop.get("shopName"))));
            }
            case "shop": {
                Map<String, Object> shop = s.row("shops", "shopId", id);
                if (shop == null) return null;
                Map<String, Object> bean = shopCounts(s, shop, map("shopName", shop.get("shopName"), "logo", shop.get("logo"),
                        "city", shop.get("city"), "district", shop.get("district"), "address", shop.get("address"),
                        "intro", shop.get("intro"),
                        "distance", lat == 0 && lon == 0 ? "0" : String.format("%.1f", distance(shop, lat, lon))));
                Map<String, Object> m = map("shopId", id, "followShopId", id);
                m.putAll(bean);
                m.put("shop", bean);
                return m;
            }
            case "user": {
                Map<String, Object> u = s.row("users", "userId", id);
                if (u == null) return null;
                return map("followUserId", id, "name", u.get("name"), "user", userCard(u));
            }
            default:
                return null;
        }
    }

    static Map<String, Object> userCard(Map<String, Object> u) {
        return map("userId", u.get("userId"), "name", u.get("name"), "avatar", u.get("avatar"),
                "genderText", "1".equals(u.get("gender")) ? "男" : "2".equals(u.get("gender")) ? "女" : "",
                "age", u.get("age"), "signature", u.get("signature"));
    }

    // ---- price offers ------------------------------------------------------------------------

    /** A price offer: the sku, how many, the offered amount and what it takes to get it. */
    static class Offer {
        Map<String, Object> goods, sku;
        int num;
        BigDecimal amount, full, discount, recharge;
        int people;
    }

    static Offer offer(State s, Backend.Req r) {
        Offer o = new Offer();
        Map<String, Object>[] pair = needSku(s, r.need("skuId", "请选择规格"));
        o.goods = pair[0];
        o.sku = pair[1];
        if (num(o.goods.get("offerPriceFlag")) != 1) throw new Backend.ApiError("此商品不支持开价");
        o.num = Math.max(1, r.getInt("num", 1));
        if (num(o.sku.get("stock")) < o.num) throw new Backend.ApiError("库存不足");
        o.amount = dec(r.need("orderAmount", "请输入价格"));
        o.full = dec(o.sku.get("price")).multiply(BigDecimal.valueOf(o.num));
        if (o.amount.signum() <= 0) throw new Backend.ApiError("请输入价格");
        if (o.amount.compareTo(o.full) > 0) throw new Backend.ApiError("开价金额不能超过商品金额");
        o.discount = o.full.subtract(o.amount);
        o.recharge = o.discount.multiply(BigDecimal.TEN);
        o.people = Math.max(1, o.discount.divide(BigDecimal.TEN, 0, java.math.RoundingMode.CEILING).intValue());
        return o;
    }

    /** The query parameters of a link. */
    static Map<String, String> query(String link) {
        Map<String, String> q = new LinkedHashMap<>();
        int at = link.indexOf('?');
        if (at < 0) return q;
        for (String pair : link.substring(at + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.putIfAbsent(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return q;
    }
}
