/*
 * Registers the cart, checkout, payment, review, after-sale and in-store payment handlers on a
 * Backend, plus the shop-side stub/ship and stub/refound handlers, all working on the same
 * in-memory State rows. checkout() resolves the chosen cart lines, groups them by shop, sums goods
 * and delivery fees and matches usable coupons; prepare answers that summary, while create turns
 * it into one order per shop through newOrder, lowering stock and removing the cart rows. When
 * more than one shop is involved, create stores a checkouts row and answers "P<checkoutId>".
 * Payment goes through payable, which keeps only the orders with flag 1. Balance and wallet
 * payments are debited through Wallet and marked paid at once, while billed methods wait for
 * notified(). markPaid then raises soldTotal, adds a lottery chance and credit, and logs the
 * promoter's bonus. Cancelling an order returns its stock and frees its coupon.
 */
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
 * Backend stand-in (see Backend): cart, orders and their payment, reviews, after-sale requests and shares; paying a shop in store.
 * Order flag: -1 已取消, 1 待付款, 2 待发货, 3 待收货, 4 已完成, 5 已评价. refoundFlag: 0 none,
 * 1 退货中, 2 换货中, 3 退货完成, 4 换货完成. taskFlag: 0 ordinary, 1 promotion task, 2 recharge task
 * (price offers). receiveMethod: 1 快递, 2 同城配送, 3 骑手配送, 4 到店自提 (with a pickup code).
 * A checkout makes one order per shop; across shops it answers a checkout id "P<checkoutId>", which
 * readyToPay / pay / the billing notice take in place of an order id to pay its orders together.
 * The shop's side (shipping, handling an after-sale request) is done through stub/ship and
 * stub/refound, as no shop app exists here.
 */
class Orders {

    static final String[] METHOD_TEXT = {"", "快递", "同城配送", "骑手配送", "到店自提"};

    static void register(Backend b) {
        State s = b.state;
        b.route("api/cart/add", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object>[] pair = Shop.needSku(s, r.need("skuId", "请选择规格"));
            int n = r.getInt("num", 1);
            if (n < 1) throw new Backend.ApiError("请选择数量");
            Map<String, Object> line = s.rows("carts", c -> c.get("userId").equals(user.get("userId"))
                    && c.get("skuId").equals(pair[1].get("skuId")) && !"1".equals(c.get("buyNow"))).stream().findFirst().orElse(null);
            int total = n + (line == null ? 0 : num(line.get("num")));
            if (total > num(pair[1].get("stock"))) throw new Backend.ApiError("库存不足");
            if (line == null) {
                s.insert("carts", "cartId", map("userId", user.get("userId"), "skuId", pair[1].get("skuId"),
                        "spuId", pair[0].get("spuId"), "num", String.valueOf(total), "buyNow", "0", "createTime", State.now()));
            } else {
                line.put("num", String.valueOf(total));
            }
            return null;
        });
        b.route("api/cart/listWithShop", r -> {
            Map<String, Object> user = r.user();
            Map<String, Map<String, Object>> byShop = new LinkedHashMap<>();
            for (Map<String, Object> c : s.rows("carts", c -> c.get("userId").equals(user.get("userId")) && !"1".equals(c.get("buyNow")))) {
                Map<String, Object> line = cartLine(s, c);
                if (line == null) continue;
                Map<String, Object> shop = s.row("shops", "shopId", line.get("shopId"));
                byShop.computeIfAbsent(String.valueOf(shop.get("shopId")), k -> map("shopId", k, "shopName", shop.get("shopName"),
                        "logo", shop.get("logo"), "carts", new ArrayList<>()));
                State.<Object>list(byShop.get(String.valueOf(shop.get("shopId"))).get("carts")).add(line);
            }
            return map("list", new ArrayList<>(byShop.values()));
        });
        // 整个购物车：[{num, cart_id, sku_id}]，没有列出的行删除，数量为0的行删除
        b.route("api/cart/renew", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> data;
            try {
                data = Backend.GSON.fromJson(r.need("data", "参数错误"),
                        new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (RuntimeException e) {
                throw new Backend.ApiError("参数错误");
            }
            Map<String, Integer> keep = new LinkedHashMap<>();
            for (Map<String, Object> d : data) keep.put(id(d.get("cart_id")), num(d.get("num")));
            for (Map<String, Object> c : s.rows("carts", c -> c.get("userId").equals(user.get("userId")) && !"1".equals(c.get("buyNow")))) {
                Integer n = keep.get(String.valueOf(c.get("cartId")));
                if (n == null || n < 1) {
                    s.rows("carts").remove(c);
                } else {
                    checkStock(s, c, n);
                    c.put("num", String.valueOf(n));
                }
            }
            return null;
        });
        b.route("api/cart/update", r -> {
            Map<String, Object> c = userCart(s, r.user(), r.need("cartId", "购物车商品不存在"));
            int n = r.getInt("num", 0);
            if (n < 1) throw new Backend.ApiError("商品不能再减少了");
            checkStock(s, c, n);
            c.put("num", String.valueOf(n));
            return null;
        });
        // 立即购买：生成一条不在购物车里显示的购物行，没有收货地址时提示先添加（code 303004）
        b.route("api/order/buyNow", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object>[] pair = Shop.needSku(s, r.need("skuId", "请选择规格"));
            int n = Math.max(1, r.getInt("num", 1));
            if (n > num(pair[1].get("stock"))) throw new Backend.ApiError("库存不足");
            Map<String, Object> address = Me.address(s, user, "");
            if (address == null) throw new Backend.ApiError(303004, "请先添加收货地址");
            Map<String, Object> c = s.insert("carts", "cartId", map("userId", user.get("userId"), "skuId", pair[1].get("skuId"),
                    "spuId", pair[0].get("spuId"), "num", String.valueOf(n), "buyNow", "1", "createTime", State.now()));
            List<String> carts = new ArrayList<>();
            carts.add(String.valueOf(c.get("cartId")));
            return map("carts", carts, "addressId", address.get("addressId"));
        });
        b.route("api/order/prepare", r -> {
            Checkout c = checkout(s, r);
            Map<String, Object> shopData = new LinkedHashMap<>();
            for (Map<String, Object> shop : c.shops) shopData.put(String.valueOf(shop.get("shopId")), shop);
            Map<String, Object> a = c.address;
            return map("addressId", a == null ? "" : a.get("addressId"), "shopData", shopData,
                    "totalDiscount", c.coupon == null ? "" : fmt(c.discount), "totalFee", fmt(c.totalFee),
                    "expressFee", fmt(c.expressFee), "totalAmount", fmt(c.totalAmount),
                    "receiveMan", a == null ? "" : a.get("man"), "receivePhone", a == null ? "" : a.get("phone"),
                    "receiveAddress", a == null ? "" : a.get("address"), "receiveArea", a == null ? "" : Me.area(a),
                    "coupons", c.coupons);
        });
        b.route("api/order/create", r -> {
            Checkout c = checkout(s, r);
            if (c.address == null) throw new Backend.ApiError("请选择收货地址");
            for (Map<String, Object> line : c.lines) {
                Map<String, Object> sku = Shop.needSku(s, String.valueOf(line.get("skuId")))[1];
                if (num(sku.get("stock")) < num(line.get("num"))) throw new Backend.ApiError(line.get("spuName") + " 库存不足");
            }
            // 每个店铺一张订单；优惠券记在它所属店铺的订单上（平台券记在第一张）
            Map<String, Object> coupon = c.coupon == null ? null : s.row("coupons", "couponId", c.coupon.get("couponId"));
            List<String> orderIds = new ArrayList<>();
            for (Map<String, Object> shop : c.shops) {
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> line : State.<Map<String, Object>>list(shop.get("goods"))) {
                    Map<String, Object> sku = Shop.needSku(s, String.valueOf(line.get("skuId")))[1];
                    sku.put("stock", String.valueOf(num(sku.get("stock")) - num(line.get("num"))));
                    goods.add(map("spuId", line.get("spuId"), "skuId", line.get("skuId"), "spuName", line.get("spuName"),
                            "cover", line.get("cover"), "price", line.get("price"), "specInfo", line.get("specInfo"), "num", line.get("num"),
                            "amount", fmt(dec(line.get("price")).multiply(BigDecimal.valueOf(num(line.get("num")))))));
                    s.rows("carts").remove(s.row("carts", "cartId", line.get("cartId")));
                }
                Map<String, Object> order = newOrder(s, c.user, String.valueOf(shop.get("shopId")), c.address, c.method, goods);
                BigDecimal fee = dec(shop.get("totalFee")), discount = BigDecimal.ZERO;
                String couponShop = coupon == null ? "" : String.valueOf(coupon.get("shopId"));
                if (coupon != null && (couponShop.isEmpty() ? orderIds.isEmpty() : couponShop.equals(String.valueOf(shop.get("shopId"))))) {
                    discount = c.discount.min(fee);
                    c.coupon.put("useFlag", "1");
                    c.coupon.put("orderId", order.get("orderId"));
                    order.put("couponUserId", c.coupon.get("couponUserId"));
                }
                order.put("userRemark", r.get("userRemark"));
                order.put("totalFee", fmt(fee));
                order.put("totalCoupon", fmt(discount));
                order.put("expressFee", shop.get("expressFee"));
                order.put("totalAmount", fmt(fee.add(dec(shop.get("expressFee"))).subtract(discount)));
                orderIds.add(String.valueOf(order.get("orderId")));
            }
            if (orderIds.size() == 1) return map("orderId", orderIds.get(0));
            // 跨店铺结算：返回一个合并付款号 P<checkoutId>，付款时一并支付其中未付的订单
            Map<String, Object> checkoutRow = s.insert("checkouts", "checkoutId", map("userId", c.user.get("userId"), "orderIds", orderIds));
            return map("orderId", "P" + checkoutRow.get("checkoutId"));
        });
        b.route("api/order/readyToPay", r -> {
            List<Map<String, Object>> orders = payable(s, r);
            String method = Wallet.method(r.get("paymentMethod"));
            Map<String, Object> m = map("orderId", r.get("orderId"), "amount", fmt(total(orders)));
            if (Wallet.billed(method)) m.putAll(Wallet.billing(s, "O" + r.get("orderId"), total(orders), "订单" + orders.get(0).get("sn"), method));
            return m;
        });
        // 余额 / 钱包付款：校验支付密码与余额并扣款；支付宝 / 微信以支付通知为准，未收到通知前 payFlag 为 0
        b.route("api/order/pay", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> all = orders(s, user, r.need("orderId", "订单不存在"));
            if (all.stream().anyMatch(Orders::paid) && all.stream().noneMatch(o -> "1".equals(o.get("flag")))) return map("payFlag", 1);
            List<Map<String, Object>> orders = payable(s, r);
            String method = Wallet.method(r.get("paymentMethod"));
            if (Wallet.billed(method)) return map("payFlag", 0);
            BigDecimal amount = total(orders);
            if (!r.get("amount").isEmpty() && dec(r.get("amount")).compareTo(amount) != 0) throw new Backend.ApiError(0, "支付金额有误");
            Wallet.debit(s, user, method, r.get("payPassword"), amount, "buy", "购物消费", "订单" + orders.get(0).get("sn"));
            String transactionId = "B" + System.currentTimeMillis();
            for (Map<String, Object> order : orders) markPaid(s, order, method, transactionId);
            return map("payFlag", 1);
        });
        b.route("api/order/list", r -> {
            Map<String, Object> user = r.user();
            String flag = r.get("flag");
            List<Map<String, Object>> list = s.rows("orders", o -> o.get("userId").equals(user.get("userId"))
                    && (flag.isEmpty() || flag.equals(o.get("flag")) || flag.equals("4") && "5".equals(o.get("flag")))
                    && (!"1".equals(r.get("task")) || !"0".equals(o.get("taskFlag")))
                    && (r.get("refoundFlag").isEmpty() || !"0".equals(o.get("refoundFlag"))));
            list.sort(Comparator.comparing((Map<String, Object> o) -> num(o.get("orderId"))).reversed());
            return Backend.page(list.stream().map(o -> view(s, o)).collect(Collectors.toList()),
                    r.getInt("page", 1), r.getInt("pageLimit", 15));
        });
        b.route("api/order/get", r -> view(s, userOrder(s, r.user(), r.need("orderId", "订单不存在"))));
        b.route("api/order/stat", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> mine = s.rows("orders", o -> o.get("userId").equals(user.get("userId")));
            Map<String, Object> m = new LinkedHashMap<>();
            String[][] buckets = {{"flag-1", "-1", "已取消"}, {"flag1", "1", "待付款"}, {"flag2", "2", "待发货"},
                    {"flag3", "3", "待收货"}, {"flag4", "4", "待评价"}, {"flag5", "5", "已评价"}};
            for (String[] k : buckets) m.put(k[0], map("name", k[2], "total", (int) mine.stream().filter(o -> k[1].equals(o.get("flag"))).count()));
            m.put("refound", map("name", "售后", "total", (int) mine.stream().filter(o -> "1".equals(o.get("refoundFlag")) || "2".equals(o.get("refoundFlag"))).count()));
            m.put("all", map("name", "全部", "total", mine.size()));
            return m;
        });
        b.route("api/order/cancel", r -> {
            Map<String, Object> order = userOrder(s, r.user(), r.need("orderId", "订单不存在"));
            if (!"1".equals(order.get("flag"))) throw new Backend.ApiError("只能取消待付款的订单");
            order.put("flag", "-1");
            for (Map<String, Object> g : State.<Map<String, Object>>list(order.get("goods"))) {
                Map<String, Object> sku = Shop.needSku(s, String.valueOf(g.get("skuId")))[1];
                sku.put("stock", String.valueOf(num(sku.get("stock")) + num(g.get("num"))));
            }
            Map<String, Object> coupon = s.row("coupon_users", "couponUserId", order.get("couponUserId"));
            if (coupon != null) {
                coupon.put("useFlag", "0");
                coupon.put("orderId", "");
            }
            return null;
        });
        b.route("api/order/finish", r -> {
            Map<String, Object> order = userOrder(s, r.user(), r.need("orderId", "订单不存在"));
            if (!"3".equals(order.get("flag"))) throw new Backend.ApiError("订单尚未发货");
            order.put("flag", "4");
            order.put("finishTime", State.now());
            return null;
        });
        b.route("api/order/delete", r -> {
            Map<String, Object> order = userOrder(s, r.user(), r.need("orderId", "订单不存在"));
            if (!"-1".equals(order.get("flag")) && !"4".equals(order.get("flag")) && !"5".equals(order.get("flag"))) {
                throw new Backend.ApiError("订单未完成，不能删除");
            }
            if ("1".equals(order.get("refoundFlag")) || "2".equals(order.get("refoundFlag"))) throw new Backend.ApiError("售后处理中，不能删除");
            s.rows("orders").remove(order);
            return null;
        });
        b.route("api/order/addComment", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> order = userOrder(s, user, r.need("order_id", "订单不存在"));
            if (!"4".equals(order.get("flag"))) throw new Backend.ApiError("订单完成后才能评价");
            String content = r.need("content", "请输入评论内容");
            double star = Math.max(1, Math.min(5, Shop.parse(r.get("star"))));
            for (Map<String, Object> g : State.<Map<String, Object>>list(order.get("goods"))) {
                s.insert("order_comments", "orderCommentId", map("orderId", order.get("orderId"), "spuId", g.get("spuId"),
                        "userId", user.get("userId"), "star", String.valueOf((int) Math.round(star)), "content", content,
                        "createTime", State.now()));
            }
            order.put("flag", "5");
            order.put("hasComment", "1");
            return null;
        });
        // 退款 / 售后（multipart，图片 pic0..pic2）：type 1 仅退款、2 退货退款 → 退货中，3 换货 → 换货中
        b.route("api/refound/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> order = userOrder(s, user, r.need("orderId", "订单不存在"));
            int type = r.getInt("type", 0);
            if (type < 1 || type > 3) throw new Backend.ApiError("请选择服务类型");
            String reason = r.need("reason", "请输入退换说明");
            int flag = num(order.get("flag"));
            if (flag < 2) throw new Backend.ApiError("订单未付款，不能申请售后");
            if (!"0".equals(order.get("refoundFlag"))) throw new Backend.ApiError("该订单已申请过售后");
            if (type > 1 && flag < 4) throw new Backend.ApiError("订单未收货，只能申请退款");
            List<String> pics = new ArrayList<>();
            r.files.forEach((name, bytes) -> pics.add(State.fileUrl(r.baseUrl, s.storeFile(bytes))));
            s.insert("refounds", "refoundId", map("orderId", order.get("orderId"), "userId", user.get("userId"),
                    "type", String.valueOf(type), "reason", reason, "pics", pics, "createTime", State.now()));
            order.put("refoundFlag", type == 3 ? "2" : "1");
            order.put("refoundType", String.valueOf(type));
            order.put("refoundStatus", "1");
            order.put("refoundStatusText", type == 3 ? "换货申请中，等待商家处理" : "退款申请中，等待商家处理");
            order.put("refoundExpiredTime", State.time(7 * 24 * 3600));
            return null;
        });
        b.route("api/order/share", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> order = userOrder(s, user, r.need("orderId", "订单不存在"));
            if (num(order.get("flag")) < 4) throw new Backend.ApiError("订单完成后才能分享");
            if (!"1".equals(order.get("shareFlag"))) {
                order.put("shareFlag", "1");
                // 分享收益：首次分享得订单金额的 1%
                BigDecimal bonus = dec(order.get("totalAmount")).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.DOWN);
                if (bonus.signum() > 0) Wallet.log(s, user, "money", "share_bonus", "1", bonus, "分享收益", "分享订单" + order.get("sn"));
            }
            return null;
        });
        // 到店付款：paymentCode 是店铺收款码
        b.route("api/offline_pay/create", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> shop = s.need("shops", "paymentCode", r.need("paymentCode", "收款码无效"), "收款码无效");
            BigDecimal amount = dec(r.need("money", "请输入金额"));
            if (amount.signum() <= 0) throw new Backend.ApiError("请输入金额");
            String method = Wallet.method(r.get("paymentMethod"));
            Map<String, Object> pay = s.insert("offline_pays", "offlinePayId", map("userId", user.get("userId"),
                    "shopId", shop.get("shopId"), "amount", fmt(amount), "paymentMethod", method, "status", "1", "createTime", State.now()));
            Map<String, Object> m = map("orderId", pay.get("offlinePayId"), "amount", fmt(amount));
            if (Wallet.billed(method)) {
                m.putAll(Wallet.billing(s, "F" + pay.get("offlinePayId"), amount, shop.get("shopName") + "到店付款", method));
            } else {
                Wallet.debit(s, user, method, r.get("payPassword"), amount, "offline_pay", "到店付款", String.valueOf(shop.get("shopName")));
                pay.put("status", "2");
                pay.put("payTime", State.now());
            }
            return m;
        });

        // 商家一侧：发货
        b.route("stub/ship", r -> {
            Map<String, Object> order = s.need("orders", "orderId", r.need("orderId", "缺少orderId"), "订单不存在");
            if (!"2".equals(order.get("flag"))) throw new Backend.ApiError("订单不是待发货状态");
            if ("1".equals(order.get("refoundFlag")) || "3".equals(order.get("refoundFlag"))) throw new Backend.ApiError("订单已申请退款");
            order.put("flag", "3");
            order.put("deliveryTime", State.now());
            boolean pickup = "4".equals(order.get("receiveMethod"));
            order.put("expressCorpName", pickup ? "到店自提" : "顺丰速运");
            order.put("expressNo", pickup ? "" : "SF" + (1000000000L + num(order.get("orderId")) * 7919L));
            return view(s, order);
        });
        // 商家一侧：处理售后，agree=1 同意（退款退回余额），否则拒绝
        b.route("stub/refound", r -> {
            Map<String, Object> order = s.need("orders", "orderId", r.need("orderId", "缺少orderId"), "订单不存在");
            if (!"1".equals(order.get("refoundStatus"))) throw new Backend.ApiError("没有待处理的售后");
            if ("1".equals(r.get("agree"))) {
                boolean exchange = "2".equals(order.get("refoundFlag"));
                order.put("refoundFlag", exchange ? "4" : "3");
                order.put("refoundStatus", "2");
                order.put("refoundStatusText", exchange ? "换货完成" : "退款成功");
                if (!exchange) {
                    Map<String, Object> user = s.row("users", "userId", order.get("userId"));
                    Wallet.log(s, user, "money", "refund", "1", dec(order.get("totalAmount")), "退款", "订单" + order.get("sn"));
                }
            } else {
                order.put("refoundStatus", "3");
                order.put("refoundStatusText", "商家拒绝了申请");
            }
            return view(s, order);
        });
    }

    // ---- cart --------------------------------------------------------------------------------

    private static String id(Object v) {
        String t = String.valueOf(v).trim();
        return t.endsWith(".0") ? t.substring(0, t.length() - 2) : t;
    }

    private static Map<String, Object> userCart(State s, Map<String, Object> user, String cartId) {
        Map<String, Object> c = s.row("carts", "cartId", cartId);
        if (c == null || !c.get("userId").equals(user.get("userId"))) throw new Backend.ApiError("购物车商品不存在");
        return c;
    }

    private static void checkStock(State s, Map<String, Object> c, int n) {
        if (n > num(Shop.needSku(s, String.valueOf(c.get("skuId")))[1].get("stock"))) throw new Backend.ApiError("库存不足");
    }

    /** A cart row as CartListModel.CartsBean, with its shop; null if the goods are gone. */
    private static Map<String, Object> cartLine(State s, Map<String, Object> c) {
        Map<String, Object>[] pair;
        try {
            pair = Shop.needSku(s, String.valueOf(c.get("skuId")));
        } catch (Backend.ApiError e) {
            return null;
        }
        return map("cartId", c.get("cartId"), "spuId", pair[0].get("spuId"), "skuId", pair[1].get("skuId"),
                "spuName", pair[0].get("spuName"), "cover", pair[0].get("cover"), "price", pair[1].get("price"),
                "specInfo", pair[1].get("specInfo"), "num", c.get("num"), "shopId", pair[0].get("shopId"));
    }

    /** What a checkout of some cart lines comes to. */
    static class Checkout {
        Map<String, Object> user, address, coupon;
        String method;
        List<Map<String, Object>> lines = new ArrayList<>(), shops = new ArrayList<>(), coupons = new ArrayList<>();
        BigDecimal totalFee = BigDecimal.ZERO, expressFee = BigDecimal.ZERO, discount = BigDecimal.ZERO, totalAmount;
    }

    private static Checkout checkout(State s, Backend.Req r) {
        Checkout c = new Checkout();
        c.user = r.user();
        String method = r.get("receiveMethod");
        c.method = method.matches("[1-4]") ? method : "1";
        for (String cartId : r.need("carts", "请选择要购买的商品").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (cartId.isEmpty()) continue;
            Map<String, Object> line = cartLine(s, userCart(s, c.user, id(cartId)));
            if (line == null) throw new Backend.ApiError("商品已下架");
            c.lines.add(line);
        }
        if (c.lines.isEmpty()) throw new Backend.ApiError("请选择要购买的商品");
        Map<String, Map<String, Object>> byShop = new LinkedHashMap<>();
        for (Map<String, Object> line : c.lines) {
            Map<String, Object> shop = s.row("shops", "shopId", line.get("shopId"));
            Map<String, Object> group = byShop.computeIfAbsent(String.valueOf(shop.get("shopId")), k -> map("shopId", k,
                    "shopName", shop.get("shopName"), "logo", shop.get("logo"), "city", shop.get("city"),
                    "deliveryFee", shop.get("deliveryFee"), "goods", new ArrayList<>(), "totalFee", BigDecimal.ZERO));
            State.<Object>list(group.get("goods")).add(line);
            group.put("totalFee", ((BigDecimal) group.get("totalFee")).add(dec(line.get("price")).multiply(BigDecimal.valueOf(num(line.get("num"))))));
        }
        for (Map<String, Object> group : byShop.values()) {
            BigDecimal fee = "4".equals(c.method) ? BigDecimal.ZERO : dec(group.get("deliveryFee"));
            c.totalFee = c.totalFee.add((BigDecimal) group.get("totalFee"));
            c.expressFee = c.expressFee.add(fee);
            group.put("totalFee", fmt((BigDecimal) group.get("totalFee")));
            group.put("expressFee", fmt(fee));
            c.shops.add(group);
        }
        c.address = Me.address(s, c.user, r.get("addressId"));
        // 可用的优惠券：已领未用、在有效期内、满足门槛、本店或平台券
        String now = State.now();
        for (Map<String, Object> cu : s.rows("coupon_users", x -> x.get("userId").equals(c.user.get("userId")) && "0".equals(x.get("useFlag")))) {
            Map<String, Object> coupon = s.row("coupons", "couponId", cu.get("couponId"));
            if (now.compareTo(String.valueOf(coupon.get("endTime"))) > 0 || dec(coupon.get("minLimit")).compareTo(c.totalFee) > 0) continue;
            if (!"".equals(coupon.get("shopId")) && !byShop.containsKey(String.valueOf(coupon.get("shopId")))) continue;
            c.coupons.add(Shop.couponCard(s, coupon, cu));
            if (String.valueOf(cu.get("couponUserId")).equals(r.get("couponUserId"))) {
                c.coupon = cu;
                c.discount = dec(coupon.get("amount")).min(c.totalFee);
            }
        }
        if (!r.get("couponUserId").isEmpty() && c.coupon == null) throw new Backend.ApiError("该优惠券不可用");
        c.totalAmount = c.totalFee.add(c.expressFee).subtract(c.discount);
        return c;
    }

    // ---- orders ------------------------------------------------------------------------------

    static boolean paid(Map<String, Object> o) {
        return num(o.get("flag")) >= 2;
    }

    static Map<String, Object> userOrder(State s, Map<String, Object> user, String orderId) {
        Map<String, Object> o = s.row("orders", "orderId", orderId);
        if (o == null || !o.get("userId").equals(user.get("userId"))) throw new Backend.ApiError("订单不存在");
        return o;
    }

    /** The orders an order id stands for: the order, or for a checkout across shops (P<checkoutId>) its orders. */
    static List<Map<String, Object>> orders(State s, Map<String, Object> user, String orderId) {
        List<Map<String, Object>> orders = new ArrayList<>();
        if (!orderId.startsWith("P")) {
            orders.add(userOrder(s, user, orderId));
            return orders;
        }
        Map<String, Object> checkout = s.row("checkouts", "checkoutId", orderId.substring(1));
        if (checkout == null || !checkout.get("userId").equals(user.get("userId"))) throw new Backend.ApiError("订单不存在");
        for (String id : State.<String>list(checkout.get("orderIds"))) {
            Map<String, Object> o = s.row("orders", "orderId", id);
            if (o != null) orders.add(o);
        }
        return orders;
    }

    /** The caller's unpaid orders of the request's order id, refused while a price-offer task is unfinished. */
    private static List<Map<String, Object>> payable(State s, Backend.Req r) {
        List<Map<String, Object>> orders = orders(s, r.user(), r.need("orderId", "订单不存在"));
        orders.removeIf(o -> !"1".equals(o.get("flag")));
        if (orders.isEmpty()) throw new Backend.ApiError(0, "订单不是待付款状态");
        for (Map<String, Object> order : orders) {
            Map<String, Object> recharge = s.row("wallet_recharges", "walletRechargeId", order.get("walletRechargeId"));
            if (recharge != null && !"2".equals(recharge.get("status"))) throw new Backend.ApiError(0, "请先完成充值任务");
            Map<String, Object> task = s.row("promote_tasks", "promoteTaskId", order.get("promoteTaskId"));
            if (task != null && !"2".equals(task.get("status"))) throw new Backend.ApiError(0, "请先完成推广任务");
        }
        return orders;
    }

    private static BigDecimal total(List<Map<String, Object>> orders) {
        return orders.stream().map(o -> dec(o.get("totalAmount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** The billing service's notice for an order id (see orders): its unpaid orders are paid. */
    static void notified(State s, String orderId, String method, String tradeNo) {
        Map<String, Object> first = orderId.startsWith("P") ? null : s.need("orders", "orderId", orderId, "订单不存在");
        Map<String, Object> user = s.row("users", "userId", first != null ? first.get("userId")
                : s.need("checkouts", "checkoutId", orderId.substring(1), "订单不存在").get("userId"));
        List<Map<String, Object>> orders = orders(s, user, orderId);
        orders.removeIf(o -> !"1".equals(o.get("flag")));
        if (orders.isEmpty()) throw new Backend.ApiError("订单不是待付款状态");
        for (Map<String, Object> order : orders) markPaid(s, order, method, tradeNo);
    }

    static Map<String, Object> newOrder(State s, Map<String, Object> user, String shopId, Map<String, Object> address,
                                        String method, List<Object> goods) {
        Map<String, Object> order = s.insert("orders", "orderId", map("userId", user.get("userId"), "shopId", shopId,
                "flag", "1", "createTime", State.now(), "receiveMan", address.get("man"), "receivePhone", address.get("phone"),
                "receiveArea", Me.area(address), "receiveAddress", address.get("address"), "receiveMethod", method,
                "goods", goods, "refoundFlag", "0", "taskFlag", "0", "shareFlag", "0", "hasComment", "0",
                "offerPriceDiscount", "0.00", "totalCoupon", "0.00", "paymethod", "", "paymethodText", "", "transactionId", "",
                "deliveryTime", "", "expressCorpName", "", "expressNo", "", "userRemark", ""));
        order.put("sn", State.time(0).replaceAll("[^0-9]", "").substring(0, 8) + String.format("%06d", num(order.get("orderId"))));
        order.put("pickupCode", "4".equals(method) ? String.format("%06d", s.random.nextInt(1000000)) : "");
        return order;
    }

    /** A price-offer order: unpaid, for the offered amount, with a task (taskFlag 1 promotion, 2 recharge). */
    static Map<String, Object> offerOrder(State s, Map<String, Object> user, Shop.Offer o, String addressId, String taskFlag) {
        Map<String, Object> address = Me.address(s, user, addressId);
        if (address == null) throw new Backend.ApiError("请选择收货地址");
        Map<String, Object> shop = s.row("shops", "shopId", o.goods.get("shopId"));
        List<Object> goods = new ArrayList<>();
        goods.add(map("spuId", o.goods.get("spuId"), "skuId", o.sku.get("skuId"), "spuName", o.goods.get("spuName"),
                "cover", o.goods.get("cover"), "price", o.sku.get("price"), "specInfo", o.sku.get("specInfo"),
                "num", String.valueOf(o.num), "amount", fmt(o.amount)));
        o.sku.put("stock", String.valueOf(num(o.sku.get("stock")) - o.num));
        Map<String, Object> order = newOrder(s, user, String.valueOf(shop.get("shopId")), address, "1", goods);
        BigDecimal fee = dec(shop.get("deliveryFee"));
        order.put("taskFlag", taskFlag);
        order.put("totalFee", fmt(o.full));
        order.put("offerPriceDiscount", fmt(o.discount));
        order.put("expressFee", fmt(fee));
        order.put("totalAmount", fmt(o.amount.add(fee)));
        return order;
    }

    static Map<String, Object> promoteTask(State s, Map<String, Object> order) {
        Map<String, Object> t = s.row("promote_tasks", "promoteTaskId", order.get("promoteTaskId"));
        if (t == null) return null;
        return map("orderId", order.get("orderId"), "promoteTaskId", t.get("promoteTaskId"), "current", t.get("current"),
                "total", t.get("total"), "status", t.get("status"), "promoteTaskUrl", t.get("promoteTaskUrl"),
                "amount", order.get("totalAmount"), "totalAmount", order.get("totalAmount"),
                "offerPriceDiscount", order.get("offerPriceDiscount"));
    }

    static Map<String, Object> walletTask(State s, Map<String, Object> order) {
        Map<String, Object> w = s.row("wallet_recharges", "walletRechargeId", order.get("walletRechargeId"));
        if (w == null) return null;
        return map("walletRechargeId", w.get("walletRechargeId"), "orderId", order.get("orderId"), "amount", w.get("amount"),
                "totalAmount", order.get("totalAmount"), "status", w.get("status"),
                "offerPriceDiscount", order.get("offerPriceDiscount"));
    }

    static String flagText(Map<String, Object> o) {
        String shared = "1".equals(o.get("shareFlag")) ? "/已分享" : "";
        switch (String.valueOf(o.get("flag"))) {
            case "-1": return "已取消";
            case "1": return "待付款";
            case "2": return "待发货";
            case "3": return "待收货";
            case "4": return "已完成" + shared;
            default: return "已评价" + shared;
        }
    }

    /** An order as the list and the details screens read it (OrderListModel.ListBean, OrderDetailsModel). */
    static Map<String, Object> view(State s, Map<String, Object> o) {
        Map<String, Object> shop = s.row("shops", "shopId", o.get("shopId"));
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("userId");
        v.put("flagText", flagText(o));
        v.put("receiveMethodText", METHOD_TEXT[Math.max(1, Math.min(4, num(o.get("receiveMethod"))))]);
        v.put("shareCode", Shop.shareLink(String.valueOf(o.get("shopId")), s.row("users", "userId", o.get("userId")), ""));
        v.put("shop", map("shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "tel", shop.get("tel")));
        v.put("goods", list(o.get("goods")));
        v.put("promoteTask", promoteTask(s, o));
        v.put("walletRechargeTask", walletTask(s, o));
        for (String k : new String[]{"refoundStatus", "refoundStatusText", "refoundExpiredTime"}) v.putIfAbsent(k, "");
        return v;
    }

    /** Payment done (balance, wallet, or the billing service's notice): the order waits for shipping. */
    static void markPaid(State s, Map<String, Object> order, String method, String transactionId) {
        order.put("flag", "2");
        order.put("paymethod", method);
        order.put("paymethodText", Wallet.methodText(method));
        order.put("transactionId", transactionId);
        order.put("payTime", State.now());
        for (Map<String, Object> g : State.<Map<String, Object>>list(order.get("goods"))) {
            Map<String, Object> spu = s.row("goods", "spuId", g.get("spuId"));
            if (spu != null) spu.put("soldTotal", String.valueOf(num(spu.get("soldTotal")) + num(g.get("num"))));
        }
        Map<String, Object> user = s.row("users", "userId", order.get("userId"));
        // 每笔付款得一次抽奖机会和等于整数金额的积分；推广人得订单金额 5% 的推广收益
        user.put("lotteryTotal", String.valueOf(num(user.get("lotteryTotal")) + 1));
        user.put("creditScore", String.valueOf(num(user.get("creditScore")) + dec(order.get("totalAmount")).intValue()));
        Map<String, Object> promoter = s.row("users", "userId", user.get("promoterId"));
        BigDecimal bonus = dec(order.get("totalAmount")).multiply(BigDecimal.valueOf(5)).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.DOWN);
        if (promoter != null && bonus.signum() > 0) {
            Wallet.log(s, promoter, "money", "bonus", "1", bonus, "推广收益", user.get("name") + "下单");
        }
    }
}
