/*
 * Registers wallet routes on a Backend, deriving each balance by summing the user's money_logs
 * rows (method "1" adds, "2" subtracts). Balance and wallet payments are debited at once. WeChat
 * and Alipay recharges open a trade whose tradeNo starts with "M" (balance recharge), "W" (wallet
 * recharge) or "O" (order). A call to stub/notify with that tradeNo then marks the record paid and
 * writes the log.
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.State.dec;
import static backend.State.fmt;
import static backend.State.map;

/**
 * Backend stand-in (see Backend), money: the balance ("money") and the exclusive wallet ("wallet") are what the user's money logs
 * add up to. Payment methods: "money" (or "balance") and "wallet" are paid here with the pay
 * password; "wechat" and "alipay" are billing services: the answer carries their order string /
 * app parameters, and the thing stays unpaid until the service's notice arrives (stub/notify,
 * which stands in for the services' server-to-server call, tradeNo from the order string).
 */
class Wallet {

    static void register(Backend b) {
        State s = b.state;
        b.route("api/user/getMoney", r -> {
            Map<String, Object> user = r.user();
            BigDecimal money = balance(s, user, "money"), wallet = balance(s, user, "wallet");
            List<Map<String, Object>> gains = s.rows("money_logs", l -> l.get("userId").equals(user.get("userId")) && "gains".equals(l.get("group")));
            String yesterday = State.time(-24 * 3600).substring(0, 10);
            return map("wallet", fmt(wallet), "money", fmt(money), "total", fmt(money.add(wallet)),
                    "totalEarn", fmt(sum(gains, null)), "promoteEarn", fmt(sum(gains, "bonus")),
                    "shareEarn", fmt(sum(gains, "share_bonus")), "interestEarn", fmt(sum(gains, "interest")),
                    "yesterdayEarn", fmt(sum(gains.stream().filter(l -> String.valueOf(l.get("createTime")).startsWith(yesterday))
                            .collect(Collectors.toList()), null)));
        });
        // 余额充值：只能用支付宝 / 微信
        b.route("api/money_recharge/create", r -> {
            Map<String, Object> user = r.user();
            String method = billedMethod(r.get("paymentMethod"));
            BigDecimal amount = positive(r.get("amount"), "请选择充值金额");
            Map<String, Object> row = s.insert("money_recharges", "moneyRechargeId", map("userId", user.get("userId"),
                    "amount", fmt(amount), "paymentMethod", method, "status", "1", "createTime", State.now()));
            Map<String, Object> m = map("money_recharge_id", row.get("moneyRechargeId"), "amount", fmt(amount));
            m.putAll(billing(s, "M" + row.get("moneyRechargeId"), amount, "余额充值", method));
            return m;
        });
        b.route("api/money_recharge/pay", r -> {
            Map<String, Object> row = mine(s, r.user(), "money_recharges", "moneyRechargeId", r.get("moneyRechargeId"), "充值记录不存在");
            if (!"2".equals(row.get("status"))) throw new Backend.ApiError("未收到支付结果，请稍后查看余额");
            return null;
        });
        // 专属钱包充值
        b.route("api/wallet_recharge/add", r -> {
            Map<String, Object> user = r.user();
            String method = billedMethod(r.get("paymentMethod"));
            BigDecimal amount = positive(r.get("amount"), "请选择充值金额");
            Map<String, Object> row = newRecharge(s, user, method, amount);
            Map<String, Object> m = map("wallet_recharge_id", row.get("walletRechargeId"), "amount", fmt(amount));
            m.putAll(billing(s, "W" + row.get("walletRechargeId"), amount, "钱包充值", method));
            return m;
        });
        b.route("api/wallet_recharge/readyToPay", r -> {
            Map<String, Object> row = mine(s, r.user(), "wallet_recharges", "walletRechargeId", r.get("walletRechargeId"), "充值记录不存在");
            if ("2".equals(row.get("status"))) throw new Backend.ApiError("该充值已完成");
            String method = method(r.get("paymentMethod"));
            row.put("paymentMethod", method);
            Map<String, Object> m = map("wallet_recharge_id", row.get("walletRechargeId"), "orderId", row.get("orderId"),
                    "amount", row.get("amount"));
            if (billed(method)) m.putAll(billing(s, "W" + row.get("walletRechargeId"), dec(row.get("amount")), "钱包充值", method));
            return m;
        });
        b.route("api/wallet_recharge/pay", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> row = mine(s, user, "wallet_recharges", "walletRechargeId", r.get("walletRechargeId"), "充值记录不存在");
            if ("2".equals(row.get("status"))) return map();
            String method = method(r.get("paymentMethod"));
            if (billed(method)) throw new Backend.ApiError("未收到支付结果，请稍后查看");
            if (method.equals("wallet")) throw new Backend.ApiError(0, "请选择其他支付方式");
            debit(s, user, method, r.get("payPassword"), dec(row.get("amount")), "wallet_recharge", "钱包充值", "余额转入专属钱包");
            rechargePaid(s, row, method);
            return map();
        });
        // 提现：先绑定银行卡 / 支付宝，校验支付密码与余额
        b.route("api/draw/create", r -> {
            Map<String, Object> user = r.user();
            BigDecimal amount = positive(r.get("amount"), "请输入提现金额");
            String method = r.need("method", "请选择提现方式");
            Map<String, Object> card = card(s, user, method);
            if (card == null) throw new Backend.ApiError(method.equals("alipay") ? "请先绑定支付宝" : "请先绑定银行卡");
            debit(s, user, "money", r.get("payPassword"), amount, "draw", "提现",
                    (method.equals("alipay") ? "提现到支付宝 " : "提现到" + card.get("bankName") + " ") + tail(card.get("bankAccount")));
            Map<String, Object> draw = s.insert("draws", "drawId", map("userId", user.get("userId"), "amount", fmt(amount),
                    "method", method, "status", "1", "createTime", State.now(), "expectTime", State.time(2 * 24 * 3600)));
            return map("drawId", draw.get("drawId"), "amount", draw.get("amount"), "expectTime", draw.get("expectTime"));
        });
        // 收款账户：method 为空是银行卡，"alipay" 是支付宝；同类只保留一个
        b.route("api/card/create", r -> {
            Map<String, Object> user = r.user();
            String method = r.get("method").isEmpty() ? "bank" : r.get("method");
            boolean alipay = method.equals("alipay");
            String account = r.need("bankAccount", alipay ? "请输入支付宝" : "请输入正确银行卡号");
            if (!alipay && !account.replace(" ", "").matches("\\d{12,19}")) throw new Backend.ApiError("请输入正确银行卡号");
            String bankName = alipay ? "支付宝" : r.need("bankName", "请输入开户行");
            String name = r.need("name", alipay ? "请输入姓名" : "请输入开户名");
            s.rows("cards").remove(card(s, user, method));
            s.insert("cards", "cardId", map("userId", user.get("userId"), "method", method, "bankAccount", account.replace(" ", ""),
                    "bankName", bankName, "name", name, "createTime", State.now()));
            return null;
        });
        b.route("api/card/get", r -> {
            Map<String, Object> card = card(s, r.user(), r.get("method").isEmpty() ? "bank" : r.get("method"));
            return card == null ? null : map("cardId", card.get("cardId"), "method", card.get("method"), "name", card.get("name"),
                    "bankName", card.get("bankName"), "bankAccount", tail(card.get("bankAccount")));
        });
        // 明细：cate money/wallet，type 与 group 过滤；money 是这笔之后的余额
        b.route("api/money_log/list", r -> Backend.page(logs(s, r.user(), r.get("cate"), r.get("type"), r.get("group")),
                r.getInt("page", 1), r.getInt("pageLimit", 15)));
        // 钱包明细：金额以分为单位
        b.route("api/wallet_log/list", r -> Backend.page(logs(s, r.user(), "wallet", r.get("type"), "").stream()
                .map(l -> map("amount", cents(l.get("amount")), "money", cents(l.get("money")), "typeText", l.get("typeText"),
                        "createTime", l.get("createTime"), "method", l.get("method"))).collect(Collectors.toList()),
                r.getInt("page", 1), r.getInt("pageLimit", 15)));

        // 支付宝 / 微信的支付结果通知
        b.route("stub/notify", r -> {
            String tradeNo = r.need("tradeNo", "缺少tradeNo");
            Map<String, Object> trade = s.need("trades", "tradeNo", tradeNo, "交易不存在");
            if (!"2".equals(trade.get("status"))) {
                String method = String.valueOf(trade.get("method")), id = tradeNo.substring(1);
                switch (tradeNo.charAt(0)) {
                    case 'O':
                        Orders.notified(s, id, method, tradeNo);
                        break;
                    case 'M': {
                        Map<String, Object> row = s.need("money_recharges", "moneyRechargeId", id, "充值记录不存在");
                        row.put("status", "2");
                        log(s, s.row("users", "userId", row.get("userId")), "money", "recharge", "1", dec(row.get("amount")),
                                "余额充值", methodText(method));
                        break;
                    }
                    case 'W':
                        rechargePaid(s, s.need("wallet_recharges", "walletRechargeId", id, "充值记录不存在"), method);
                        break;
                    default: {
                        Map<String, Object> row = s.need("offline_pays", "offlinePayId", id, "付款记录不存在");
                        row.put("status", "2");
                        row.put("payTime", State.now());
                    }
                }
                trade.put("status", "2");
                trade.put("payTime", State.now());
            }
            return trade;
        });
    }

    /** "money" (also sent as "balance"), "wallet", "wechat" or "alipay"; anything else is refused. */
    static String method(String m) {
        if (m.equals("balance")) return "money";
        if (m.equals("money") || m.equals("wallet") || billed(m)) return m;
        throw new Backend.ApiError("请选择支付方式");
    }

    private static String billedMethod(String m) {
        if (!billed(m)) throw new Backend.ApiError("请选择支付方式");
        return m;
    }

    static boolean billed(String method) {
        return method.equals("wechat") || method.equals("alipay");
    }

    static String methodText(String method) {
        switch (method) {
            case "money": return "余额支付";
            case "wallet": return "钱包支付";
            case "wechat": return "微信支付";
            default: return "支付宝支付";
        }
    }

    private static BigDecimal positive(String v, String msg) {
        BigDecimal amount = dec(v);
        if (v.trim().isEmpty() || amount.signum() <= 0) throw new Backend.ApiError(msg);
        return amount;
    }

    private static Map<String, Object> mine(State s, Map<String, Object> user, String table, String idField, String id, String msg) {
        Map<String, Object> row = s.row(table, idField, id);
        if (row == null || !row.get("userId").equals(user.get("userId"))) throw new Backend.ApiError(msg);
        return row;
    }

    static Map<String, Object> newRecharge(State s, Map<String, Object> user, String method, BigDecimal amount) {
        return s.insert("wallet_recharges", "walletRechargeId", map("userId", user.get("userId"), "amount", fmt(amount),
                "paymentMethod", method, "status", "1", "orderId", "", "createTime", State.now()));
    }

    private static void rechargePaid(State s, Map<String, Object> row, String method) {
        row.put("status", "2");
        row.put("payTime", State.now());
        log(s, s.row("users", "userId", row.get("userId")), "wallet", "recharge", "1", dec(row.get("amount")), "钱包充值", methodText(method));
    }

    /**
     * What a billing service needs to take the payment: Alipay's order string, WeChat's app
     * parameters. There is no merchant key here, so the signature is a plain digest.
     */
    static Map<String, Object> billing(State s, String tradeNo, BigDecimal amount, String subject, String method) {
        Map<String, Object> trade = s.row("trades", "tradeNo", tradeNo);
        if (trade == null) {
            trade = s.insert("trades", "tradeId", map("tradeNo", tradeNo, "amount", fmt(amount), "status", "1", "createTime", State.now()));
        }
        trade.put("method", method);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (method.equals("alipay")) {
            String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + fmt(amount) + "\",\"subject\":\"" + subject
                    + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // biz_content goes into the order string without URL-encoding, and the sign is an MD5
            // digest even though sign_type says RSA2, so Alipay would fail to verify this order
            // string.
            String content = "app_id=stub_alipay_app&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + State.now() + "&version=1.0";
            return map("alipay", map("orderString", content + "&sign=" + State.md5(content)));
        }
        String nonce = State.md5(tradeNo + timestamp).substring(0, 16);
        String prepay = "wx" + State.md5(tradeNo).substring(0, 28);
        String sign = State.md5("appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stub_mch&prepayid="
                + prepay + "&timestamp=" + timestamp).toUpperCase();
        return map("wechat", map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub_mch", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", sign, "out_trade_no", tradeNo));
    }

    /** Pays from the balance or the wallet: pay password, then enough money (failures with code 0). */
    static void debit(State s, Map<String, Object> user, String method, String payPassword, BigDecimal amount,
                      String type, String typeText, String remark) {
        String set = String.valueOf(user.get("payPassword"));
        if (set.isEmpty() || "null".equals(set)) throw new Backend.ApiError(0, "请先设置支付密码");
        if (!set.equalsIgnoreCase(payPassword)) throw new Backend.ApiError(0, "支付密码错误");
        String cate = method.equals("wallet") ? "wallet" : "money";
        if (balance(s, user, cate).compareTo(amount) < 0) throw new Backend.ApiError(0, cate.equals("wallet") ? "钱包余额不足" : "余额不足");
        log(s, user, cate, type, "2", amount, typeText, remark);
    }

    /** One movement of money: method "1" in, "2" out. Earnings (bonus, share_bonus, interest) are in group "gains". */
    static Map<String, Object> log(State s, Map<String, Object> user, String cate, String type, String method,
                                   BigDecimal amount, String typeText, String remark) {
        boolean gain = type.equals("bonus") || type.equals("share_bonus") || type.equals("interest");
        Map<String, Object> row = s.insert("money_logs", "moneyLogId", map("userId", user.get("userId"), "cate", cate,
                "type", type, "group", gain ? "gains" : "", "method", method, "amount", fmt(amount), "typeText", typeText,
                "remark", remark, "createTime", State.now()));
        if (cate.equals("money")) user.put("money", fmt(balance(s, user, "money")));
        return row;
    }

    static BigDecimal balance(State s, Map<String, Object> user, String cate) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> l : s.rows("money_logs", l -> l.get("userId").equals(user.get("userId")) && cate.equals(l.get("cate")))) {
            total = "1".equals(l.get("method")) ? total.add(dec(l.get("amount"))) : total.subtract(dec(l.get("amount")));
        }
        return total;
    }

    private static BigDecimal sum(List<Map<String, Object>> logs, String type) {
        return logs.stream().filter(l -> type == null || type.equals(l.get("type"))).map(l -> dec(l.get("amount")))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** The user's logs, newest first, each with the balance of its kind after it ("money"). */
    private static List<Map<String, Object>> logs(State s, Map<String, Object> user, String cate, String type, String group) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, BigDecimal> running = new java.util.HashMap<>();
        for (Map<String, Object> l : s.rows("money_logs", l -> l.get("userId").equals(user.get("userId")))) {
            String c = String.valueOf(l.get("cate"));
            BigDecimal after = running.getOrDefault(c, BigDecimal.ZERO);
            after = "1".equals(l.get("method")) ? after.add(dec(l.get("amount"))) : after.subtract(dec(l.get("amount")));
            running.put(c, after);
            if ((cate.isEmpty() || cate.equals(c)) && (type.isEmpty() || type.equals(l.get("type")))
                    && (group.isEmpty() || group.equals(l.get("group")))) {
                Map<String, Object> v = new java.util.LinkedHashMap<>(l);
                v.put("money", fmt(after));
                out.add(0, v);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> l) -> String.valueOf(l.get("createTime"))).reversed());
        return out;
    }

    private static String cents(Object amount) {
        return dec(amount).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> card(State s, Map<String, Object> user, String method) {
        return s.rows("cards", c -> c.get("userId").equals(user.get("userId")) && method.equals(c.get("method"))).stream()
                .findFirst().orElse(null);
    }

    /** An account number shown by its last four digits. */
    private static String tail(Object account) {
        String a = String.valueOf(account);
        return a.length() <= 4 || a.contains("@") ? a : "**** " + a.substring(a.length() - 4);
    }
}
