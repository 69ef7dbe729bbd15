/*
 * Robolectric tests that drive the wallet screens with clicks and typed text, then check the shown
 * text and toasts against what the backend answers. The static helpers (call, fund, richUser) set
 * up accounts, balances, a pay password and a card through backend posts, so each test drives only
 * the screens it checks. bank() is the shared way in: it launches MainActivity and stores it in
 * main, which me() and the settings path in W5 read, so those need bank() first. rows() lays out a
 * RecyclerView by hand to read its row texts.
 */
package com.draralix.www.client;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.fragment.me.MeFragment;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.me.bank.BankActivity;
import com.draralix.www.client.ui.me.bank.WithdrawSuccessActivity;
import com.draralix.www.client.utils.DubSha1Md5;
import com.draralix.www.client.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs W1–W6, and the amount checks and money formatting they rest on. */
public class WalletTest extends AppTest {

    /**
     * Set by bank(); me() searches this activity's fragments, and bankCardAndAlipay opens settings
     * from it.
     */
    private MainActivity main;

    /** The stand-in's answer to a call of the logged-in user (setup and checks, not the job under test). */
    private static JsonObject call(String path, String form) throws Exception {
        // Appends the token saved under "token" by the last login, so the call runs as that user;
        // an empty form gives just "&token=…". A reply that is not a JSON object throws here.
        return JsonParser.parseString(BackendProcess.post(path, form + "&token=" + SPUtils.getInstance().getString("token")))
                .getAsJsonObject();
    }

    private static String money(String field) throws Exception {
        // Gives one field of getMoney's data as text, e.g. "money" or "wallet"; tests compare it
        // with screen text such as "200.00" or "0.00".
        return call("api/user/getMoney", "").getAsJsonObject("data").get(field).getAsString();
    }

    /** Money in through a billing service: the top-up, then the service's notice. */
    private static void fund(boolean wallet, String amount) throws Exception {
        // wallet=true credits the exclusive wallet, false the balance; the id field read next is
        // named after the same choice.
        JsonObject data = call(wallet ? "api/wallet_recharge/add" : "api/money_recharge/create",
                "paymentMethod=wechat&amount=" + amount).getAsJsonObject("data");
        String id = data.get(wallet ? "wallet_recharge_id" : "money_recharge_id").getAsString();
        // The notice names the top-up as the prefix plus its id, e.g. a balance top-up with id 7
        // gives "M7"; it is sent without the user's token.
        BackendProcess.post("stub/notify", "tradeNo=" + (wallet ? "W" : "M") + id);
    }

    /** A new user with a balance of 200.00, pay password 135790 and a bank card. */
    private static void richUser() throws Exception {
        String phone = newPhone();
        loginAs(phone);
        // Balance 200 is the amount W4 and amountChecks expect on the withdrawal form.
        fund(false, "200");
        // Requests the SMS code first, because setPayPassword needs it and smsCode reads it back
        // for this phone.
        BackendProcess.post("api/main/getPhoneCode", "phone=" + phone + "&countryCode=086");
        // The pay password goes as the MD5 of its digits, the same way billFormatting sends it to
        // api/draw/create.
        call("api/user/setPayPassword", "payPassword=" + DubSha1Md5.MD5("135790") + "&code=" + BackendProcess.smsCode(phone));
        // W5 later expects this card number masked to its last four digits, "**** 3445".
        call("api/card/create", "bankAccount=6222020200112233445&bankName=工商银行&name=张三");
    }

    private View me() {
        // Returns the view of the first MeFragment in main's fragment manager; if none is there,
        // the AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** Main → Me tab → 我的钱包. */
    private Activity bank() throws Exception {
        // Location permissions are granted before MainActivity is launched, so it starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        main = launch(MainActivity.class);
        // rb_05 selects the Me tab, whose tv_01 is the wallet entry that must lead to
        // BankActivity.
        click(main.findViewById(R.id.rb_05));
        click(me().findViewById(R.id.tv_01));
        Activity bank = next(main);
        assertTrue(bank instanceof BankActivity);
        return bank;
    }

    private static Activity open(Activity from, int id) throws Exception {
        // Clicks the view, then returns next(from) for the screen the click opened.
        click(from.findViewById(id));
        return next(from);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static List<String> rows(Activity a, int list, int field) {
        RecyclerView rv = a.findViewById(list);
        // A RecyclerView has no child views until it is measured and laid out; the 1000×10000 box
        // gives it room for many rows, and rows beyond it are not read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(field);
            // Rows without the given view are skipped, so the list holds only rows that show that
            // field.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Types the pay password on the popup's keypad. */
    private static void payPassword(String digits) {
        // The keypad is the gridView in the most recently shown popup window, so the password
        // popup must be open when this runs.
        GridView keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            // Maps digits to keypad positions: '1'–'9' give 0–8 and '0' gives 10, so "135790"
            // presses 0, 2, 4, 6, 8, 10; position 9 is never pressed.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
    }

    /** WeChat tells the app it took the payment, as it does through the pay entry activity. */
    private static void weChatPaid() {
        PayResp resp = new PayResp();
        // errCode 0 is WeChat's success code.
        resp.errCode = 0;
        // A new WXPayEntryActivity receives the answer directly through onResp, with no WeChat app
        // involved.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idle();
    }

    @Test // W1
    public void assetsAndBalance() throws Exception {
        // Funds 200 to the balance and 30 to the wallet, so the assets tile must show their sum,
        // 230.00.
        loginAs(newPhone());
        fund(false, "200");
        fund(true, "30");
        Activity bank = bank();
        await("the tiles", () -> text(bank.findViewById(R.id.tv_assets)).equals("总资产(元)\n230.00"));
        assertEquals("余额(元)\n200.00", text(bank.findViewById(R.id.tv_balance)));
        assertEquals("专属钱包(元)\n30.00", text(bank.findViewById(R.id.tv_wallet)));
        Activity balance = open(bank, R.id.tv_balance);
        // The balance screen starts masked, and iv_visible reveals the amount.
        await("the masked balance", () -> text(balance.findViewById(R.id.tv_money)).equals("*****"));
        click(balance.findViewById(R.id.iv_visible));
        await("the balance", () -> text(balance.findViewById(R.id.tv_money)).equals("200.00"));
    }

    @Test // W2: WeChat takes a preset amount; the top-up is paid once WeChat's notice reaches the backend
    public void topUpBalance() throws Exception {
        loginAs(newPhone());
        Activity balance = open(bank(), R.id.tv_balance);
        Activity recharge = open(balance, R.id.ll_recharge);
        // Nothing chosen yet, so the first check must stop at the amount.
        click(recharge.findViewById(R.id.tv_recharge));
        assertEquals("请选择充值金额", lastToast());
        List<String> presets = rows(recharge, R.id.recycler_view, R.id.tv_money);
        assertEquals(List.of("50元", "100元", "200元", "500元", "1000元", "2000元"), presets);
        RecyclerView grid = recharge.findViewById(R.id.recycler_view);
        // Child 1 is the "100元" preset, which is why the balance ends at 100.00.
        click(grid.getChildAt(1).findViewById(R.id.tv_money));
        click(recharge.findViewById(R.id.tv_recharge));
        assertEquals("请选择支付方式", lastToast());
        click(recharge.findViewById(R.id.container_wx));
        click(recharge.findViewById(R.id.tv_recharge));
        // The recharge screen's moneyRechargeId is set once the top-up is created.
        await("the top-up", () -> field(recharge, "moneyRechargeId") != null);
        assertEquals("0.00", money("money")); // unpaid until the billing service's notice
        // Credits the top-up the same way fund does, with the M prefix.
        BackendProcess.post("stub/notify", "tradeNo=M" + field(recharge, "moneyRechargeId"));
        weChatPaid();
        awaitToast("充值成功");
        // The balance screen is still open underneath; it is masked, so the amount is revealed
        // again to see the credit.
        click(balance.findViewById(R.id.iv_visible));
        await("the new balance", () -> text(balance.findViewById(R.id.tv_money)).equals("100.00"));
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField finds only fields declared on the object's own class, not inherited
            // ones; a missing field becomes an IllegalStateException.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test // W3
    public void exclusiveWallet() throws Exception {
        loginAs(newPhone());
        fund(true, "30");
        Activity wallet = open(bank(), R.id.tv_wallet);
        // The history must hold just the 30 wallet top-up made by fund.
        await("the history", () -> rows(wallet, R.id.recycler_view, R.id.tv_amount).equals(List.of("￥ +30.00")));
        assertEquals("30.00", text(wallet.findViewById(R.id.tv_money)));
        assertEquals(List.of("钱包充值"), rows(wallet, R.id.recycler_view, R.id.tv_typeText));
        Activity recharge = open(wallet, R.id.tv_recharge);
        click(recharge.findViewById(R.id.tv_recharge));
        assertEquals("请选择充值金额", lastToast());
        // Wallet top-up takes a typed amount rather than a preset.
        type(recharge, R.id.et_money, "50");
        click(recharge.findViewById(R.id.tv_recharge));
        assertEquals("请选择支付方式", lastToast());
        click(recharge.findViewById(R.id.container_wx));
        click(recharge.findViewById(R.id.tv_recharge));
        await("the top-up", () -> field(recharge, "amount") != null);
        // The screen keeps the amount formatted with two decimals: "50" becomes "50.00".
        assertEquals("50.00", field(recharge, "amount"));
        // No notice is posted here, so the wallet stays at 30.00, yet the WeChat answer alone
        // still brings the success toast.
        assertEquals("30.00", money("wallet")); // unpaid: WeChat has not taken it
        weChatPaid();
        awaitToast("充值成功");
    }

    @Test // W4
    public void withdraw() throws Exception {
        richUser();
        Activity bank = bank();
        Activity form = open(open(bank, R.id.tv_balance), R.id.ll_withdrawal);
        await("the balance", () -> text(form.findViewById(R.id.tv_amount)).equals("200.00"));
        type(form, R.id.et_money, "50");
        // No Alipay account is bound, so this attempt must end in the binding toast after the
        // password.
        click(form.findViewById(R.id.container_alipay));
        click(form.findViewById(R.id.tv_withdraw));
        payPassword("135790");
        awaitToast("请先绑定支付宝");
        // The bank card added by richUser lets this attempt go through.
        click(form.findViewById(R.id.container_bank));
        click(form.findViewById(R.id.tv_withdraw));
        payPassword("135790");
        await("the success page", form::isFinishing);
        Activity done = next(form);
        assertTrue(done instanceof WithdrawSuccessActivity);
        assertEquals("50.00", text(done.findViewById(R.id.tv_amount)));
        // The bank screen is still open and must update its tile to 200 − 50 = 150.00.
        await("the new balance", () -> text(bank.findViewById(R.id.tv_balance)).equals("余额(元)\n150.00"));
    }

    @Test // W5: a bank card from the wallet, an Alipay account from the settings
    public void bankCardAndAlipay() throws Exception {
        loginAs(newPhone());
        Activity add = open(bank(), R.id.iv_add_bank);
        // The empty form is rejected on the card number first.
        click(add.findViewById(R.id.tv_sure));
        assertEquals("请输入正确银行卡号", lastToast());
        type(add, R.id.et_card_num, "6222020200112233445");
        type(add, R.id.et_card_bank, "工商银行");
        type(add, R.id.et_card_name, "张三");
        click(add.findViewById(R.id.tv_sure));
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        // The backend keeps the account masked to its last four digits.
        assertEquals("**** 3445", call("api/card/get", "method=").getAsJsonObject("data").get("bankAccount").getAsString());

        // The settings screen is reached from the Me tab of the MainActivity that bank() launched.
        click(me().findViewById(R.id.iv_setting));
        Activity setting = next(main);
        Activity bind = open(setting, R.id.tv_bind_pay);
        await("the binding", () -> text(bind.findViewById(R.id.tv_bind_zfb)).equals("还没绑定"));
        Activity addPay = open(bind, R.id.ll_zfb);
        click(addPay.findViewById(R.id.tv_sure));
        assertEquals("请输入支付宝", lastToast());
        type(addPay, R.id.et_pay, "zhangsan@example.com");
        type(addPay, R.id.et_name, "张三");
        click(addPay.findViewById(R.id.tv_sure));
        awaitToast("绑定成功");
        // Binding finishes both the form and the binding screen, so the binding screen is opened
        // again from settings to see the name.
        assertTrue(addPay.isFinishing() && bind.isFinishing());
        Activity again = open(setting, R.id.tv_bind_pay);
        await("the binding", () -> text(again.findViewById(R.id.tv_bind_zfb)).equals("张三"));
    }

    @Test // W6: the bill, and each earnings list with its own total, from either launcher
    public void billAndEarnings() throws Exception {
        // A fixed account, not a new one: each earnings list must already have rows for the waits
        // below to end.
        loginAs("13800138000");
        Activity bank = bank();
        String total = money("total");
        // Tile text starts with its label, so only the end is compared with the total.
        await("the tiles", () -> text(bank.findViewById(R.id.tv_assets)).endsWith(total));
        Activity bill = open(bank, R.id.tv_bill);
        // Counts the first page of up to 15 log entries; the bill screen must show the same number
        // of rows.
        int logs = call("api/money_log/list", "page=1&pageLimit=15&cate=&type=&group=").getAsJsonObject("data").getAsJsonArray("list").size();
        await("the bill", () -> rows(bill, R.id.recycler_view, R.id.tv_typeText).size() == logs);

        // Each list is opened twice, once from this earnings screen and once from the bank
        // screen's tile.
        Activity earnings = open(bank, R.id.tv_total_earnings);
        assertEquals(money("totalEarn"), text(earnings.findViewById(R.id.tv_total_earnings)));
        earningsList(earnings, R.id.ll_popularize, "promoteEarn", "推广收益");
        earningsList(bank, R.id.tv_popularize_earnings, "promoteEarn", "推广收益");
        earningsList(earnings, R.id.ll_share, "shareEarn", "分享收益");
        earningsList(bank, R.id.tv_share_earnings, "shareEarn", "分享收益");
        earningsList(earnings, R.id.ll_expend, "interestEarn", "支出收益");
        earningsList(bank, R.id.tv_expend_earnings, "interestEarn", "支出收益");
    }

    /** The list the tile opens: headed by the tile's own total, rows of its kind only. */
    private static void earningsList(Activity from, int tile, String total, String kind) throws Exception {
        Activity list = open(from, tile);
        // The list's header must equal the backend's total for this kind.
        assertEquals(money(total), text(list.findViewById(R.id.tv_earnings)));
        await(kind + " rows", () -> !rows(list, R.id.recyclerView, R.id.tv_typeText).isEmpty());
        // The LinkedHashSet drops repeats and keeps first-seen order, so this passes only when
        // every row has the same type text, e.g. ["推广收益", "推广收益"] gives ["推广收益"].
        assertEquals(List.of(kind), new ArrayList<>(new java.util.LinkedHashSet<>(rows(list, R.id.recyclerView, R.id.tv_typeText))));
    }

    @Test // the amount checks of a withdrawal: the form's own, then the balance and the pay password
    public void amountChecks() throws Exception {
        richUser();
        Activity form = open(open(bank(), R.id.tv_balance), R.id.ll_withdrawal);
        await("the balance", () -> text(form.findViewById(R.id.tv_amount)).equals("200.00"));
        // An empty amount is rejected first.
        click(form.findViewById(R.id.tv_withdraw));
        assertEquals("请输入提现金额", lastToast());
        // 200.01 is above the 200.00 balance, but the form only asks next for a method; the
        // balance is checked after the pay password.
        type(form, R.id.et_money, "200.01");
        click(form.findViewById(R.id.tv_withdraw));
        assertEquals("请选择提现方式", lastToast());
        click(form.findViewById(R.id.container_bank));
        click(form.findViewById(R.id.tv_withdraw));
        payPassword("135790");
        awaitToast("余额不足");
        // tv_all_withdraw fills in the whole balance.
        click(form.findViewById(R.id.tv_all_withdraw));
        assertEquals("200.00", text(form.findViewById(R.id.et_money)));
        click(form.findViewById(R.id.tv_withdraw));
        // One digit off from the password set by richUser.
        payPassword("135791");
        awaitToast("支付密码错误");
        // Neither failed attempt may take money from the balance.
        assertEquals("200.00", money("money"));
    }

    @Test // money formatting in the bills: in with "+", out in red, the balance after each row
    public void billFormatting() throws Exception {
        richUser();
        // The wallet top-up must appear only in the wallet bill, not in the balance bill.
        fund(true, "30");
        // The 50 withdrawal is made through the backend directly, with the hashed pay password.
        call("api/draw/create", "amount=50&method=bank&payPassword=" + DubSha1Md5.MD5("135790"));
        Activity bank = bank();
        Activity bill = open(open(bank, R.id.tv_balance), R.id.tv_detail);
        // Newest first: the withdrawal shows no sign and the top-up shows "+".
        await("the bill", () -> rows(bill, R.id.recycler_view, R.id.tv_amount).equals(List.of("￥ 50.00", "￥ +200.00")));
        // Each row shows the balance after it: 200.00 after the top-up, then 150.00 after the
        // withdrawal.
        assertEquals(List.of("余额：150.00", "余额：200.00"), rows(bill, R.id.recycler_view, R.id.tv_money));
        RecyclerView rv = bill.findViewById(R.id.recycler_view);
        assertEquals(0xFFF54D3D, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_amount)).getCurrentTextColor());
        // iv_hint on the wallet screen opens the wallet's own bill.
        Activity walletBill = open(open(bank, R.id.tv_wallet), R.id.iv_hint);
        await("the wallet bill", () -> rows(walletBill, R.id.recycler_view, R.id.tv_money).equals(List.of("钱包：30.00")));
        assertEquals(List.of("￥ +30.00"), rows(walletBill, R.id.recycler_view, R.id.tv_amount));
    }
}
