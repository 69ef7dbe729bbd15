/*
 * Covers cart checkout, balance payment, the order screens, paying a shop in store and prize
 * orders, and holds the static helpers OrderRulesTest imports. Setup goes through the backend:
 * shopper makes a logged-in user with an address, pay password and 500.00 balance, api posts each
 * call with the saved token and asserts success, and order creates orders and advances them
 * through flags. The UI side launches screens, finds rows by text with row and rows, types on the
 * pay-password keyboard, and waits with await, settle, quiet or later, which differ in how far the
 * main looper's clock is run.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.content.Intent;

import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.me.ShopPayActivity;
import com.draralix.www.client.ui.me.bank.OnlinePayActivity;
import com.draralix.www.client.ui.PrizeDetailsActivity;
import com.draralix.www.client.ui.PrizeOrderActivity;
import com.draralix.www.client.ui.me.bank.OfflinePayActivity;
import com.draralix.www.client.ui.me.order.EvaluationActivity;
import com.draralix.www.client.ui.me.order.SaleApplyActivity;
import com.draralix.www.client.ui.me.order.SaleApplyDetailsActivity;
import com.draralix.www.client.ui.me.setting.PaySuccessActivity;
import com.draralix.www.client.ui.me.order.AfterSaleListActivity;
import com.draralix.www.client.ui.me.order.OrderDetailsActivity;
import com.draralix.www.client.ui.order.CreateOrderActivity;
import com.draralix.www.client.ui.me.order.MyOrderActivity;
import com.google.gson.JsonArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.model.cache.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C3–C4, O1–O9: checkout, payment, the order screens, paying a shop in store, prize orders. */
@Config(qualifiers = "h1600dp")
public class OrderTest extends AppTest {

    @Test
    public void c3CheckOutTheTickedCartLines() throws Exception {
        shopper();
        api("api/cart/add", "skuId=301&num=2");
        api("api/cart/add", "skuId=401&num=1");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_04));
        ViewGroup cart = main.findViewById(R.id.elv_shopping_car);
        await("the cart", () -> row(cart, R.id.tv_name, "有机小白菜 500g") != null);
        quiet();
        // Only the two cabbages are ticked, so the footer must read 13.60 and pork stays in the
        // cart.
        click(row(cart, R.id.tv_name, "有机小白菜 500g").findViewById(R.id.iv_select));
        await("the total", () -> "¥13.60".equals(text(main.findViewById(R.id.tv_total_price))));
        click(main.findViewById(R.id.btn_order));

        Activity form = awaitStarted(main, CreateOrderActivity.class);
        // 18.60 is the 13.60 of goods plus a 5.00 delivery fee; settle runs the looper clock
        // because the form updates through delayed steps.
        settle("the totals", () -> "共 2 件，合计：￥18.60".equals(text(form.findViewById(R.id.tv_zongji))));
        // Choosing 到店自提 drops the fee, back to 13.60.
        click(form.findViewById(R.id.tv_peisong_04));
        assertEquals("到店自提", text(form.findViewById(R.id.tv_peisong_04)));
        settle("no delivery fee", () -> "共 2 件，合计：￥13.60".equals(text(form.findViewById(R.id.tv_zongji))));
        // One more cabbage at 6.80 gives 3 items for 20.40.
        click(form.findViewById(R.id.iv_jia));
        settle("3 cabbages", () -> "共 3 件，合计：￥20.40".equals(text(form.findViewById(R.id.tv_zongji))));

        click(form.findViewById(R.id.tv_commit));
        awaitStarted(form, OnlinePayActivity.class);
        // Checkout must remove only the checked-out lines, leaving pork as the single cart line.
        JsonArray left = api("api/cart/listWithShop", "").getAsJsonObject().getAsJsonArray("list");
        assertEquals(1, left.size());
        assertEquals("招牌红烧肉", left.get(0).getAsJsonObject().getAsJsonArray("carts").get(0).getAsJsonObject().get("spuName").getAsString());
        // The newest order on the backend must keep the pickup choice and the 20.40 total the form
        // showed.
        JsonObject order = api("api/order/list", "page=1&pageLimit=15").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("到店自提", order.get("receiveMethodText").getAsString());
        assertEquals("20.40", order.get("totalAmount").getAsString());
    }

    @Test
    public void c4PayWithTheBalanceAndThePayPassword() throws Exception {
        shopper();
        String orderId = order("301", 2);
        Activity pay = launch(new Intent(RuntimeEnvironment.getApplication(), OnlinePayActivity.class).putExtra("orderId", orderId));
        click(pay.findViewById(R.id.container_01));
        click(pay.findViewById(R.id.tv_logout));
        // 123456 is the password shopper set, so the balance payment goes through.
        typePayPassword(PAY_PASSWORD);
        awaitToast("付款成功");
        // After paying, the screen must move on to MyOrderActivity.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", api("api/order/get", "orderId=" + orderId).getAsJsonObject().get("flag").getAsString());
        // Two cabbages plus the delivery fee, 18.60, leave 500.00 − 18.60 = 481.40, and the order
        // is at flag 2.
        assertEquals("481.40", api("api/user/getMoney", "").getAsJsonObject().get("money").getAsString());
    }

    /**
     * The pay password every shopper gets; its MD5 is what api/order/pay and
     * api/user/setPayPassword receive.
     */
    static final String PAY_PASSWORD = "123456";

    @Test
    public void o1OrdersByStatusFromTheMeTab() throws Exception {
        shopper();
        // One order per flag 1 to 4 with quantity equal to the flag, so each tab's row can be told
        // apart by its item count.
        order("301", 1, 1);
        order("301", 2, 2);
        order("301", 3, 3);
        order("301", 4, 4);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_05));
        // The to-ship badge reading 1 shows the counts have loaded; the other three must then read
        // 1 as well.
        await("the order counts", () -> "1".equals(text(main.findViewById(R.id.tv_daifahuo_count))));
        for (int id : new int[]{R.id.tv_daifukuan_count, R.id.tv_daishouhuo_count, R.id.tv_daipingjia_count}) {
            assertTrue(main.findViewById(id).isShown());
            assertEquals("1", text(main.findViewById(id)));
        }
        click(main.findViewById(R.id.tv_daifahuo));
        Activity orders = awaitStarted(main, MyOrderActivity.class);
        RecyclerView toShip = tab(orders, -1);
        // The to-ship tab shows only the flag 2 order: 2 × 6.80 + 5.00 = 18.60.
        settle("the to-ship tab", () -> rows(toShip).equals(List.of("共计2件，应付：￥18.60")));
        // Tab 5 holds finished orders: 4 × 6.80 + 5.00 = 32.20.
        RecyclerView done = tab(orders, 5);
        settle("the completed tab", () -> rows(done).equals(List.of("共计4件，应付：￥32.20")));
    }

    @Test
    public void o2OrderDetailsFromTheList() throws Exception {
        shopper();
        order("301", 2, 1);
        Activity orders = myOrders(R.id.tv_all);
        RecyclerView all = tab(orders, 0);
        settle("the order", () -> rows(all).size() == 1);
        // Tapping a row's ll opens OrderDetailsActivity for that order.
        click(all.getChildAt(0).findViewById(R.id.ll));
        Activity details = awaitStarted(orders, OrderDetailsActivity.class);
        await("the details", () -> "¥ 18.60".equals(text(details.findViewById(R.id.tv_totalAmount))));
        assertEquals("张三", text(details.findViewById(R.id.tv_address_name)));
        assertEquals("广东省 深圳市 南山区科技园1号", text(details.findViewById(R.id.tv_address)));
        assertEquals("配送方式：快递", text(details.findViewById(R.id.tv_receiveMethodText)));
        // A paid-by-nobody order shows tv_01 and tv_05, the same buttons the unpaid stage shows in
        // OrderRulesTest, but not confirm receipt tv_07.
        assertEquals("¥ 5.00", text(details.findViewById(R.id.tv_expressFee)));
        assertTrue(details.findViewById(R.id.tv_01).isShown() && details.findViewById(R.id.tv_05).isShown());
        assertFalse(details.findViewById(R.id.tv_07).isShown());
    }

    @Test
    public void o3CancelConfirmReceiptShippingInfoAndDelete() throws Exception {
        shopper();
        order("301", 1, 1);
        String shipped = order("301", 2, 3);
        Activity orders = myOrders(R.id.tv_all);
        RecyclerView all = tab(orders, 0);
        settle("the orders", () -> rows(all).size() == 2);

        // tv_01 on the unpaid order asks to cancel; once confirmed the row stays listed without
        // that button.
        click(row(all, R.id.tv_info, "共计1件，应付：￥11.80").findViewById(R.id.tv_01));
        assertEquals("是否确认取消订单？", text(lastDialog().findViewById(R.id.dialog_content)));
        click(lastDialog().findViewById(R.id.button_confirm));
        settle("the cancelled order", () -> row(all, R.id.tv_info, "共计1件，应付：￥11.80") != null
                && !row(all, R.id.tv_info, "共计1件，应付：￥11.80").findViewById(R.id.tv_01).isShown());

        // tv_06 on the shipped order must show the backend's express number in a dialog.
        click(row(all, R.id.tv_info, "共计2件，应付：￥18.60").findViewById(R.id.tv_06));
        String express = api("api/order/get", "orderId=" + shipped).getAsJsonObject().get("expressNo").getAsString();
        assertTrue(text(lastDialog().findViewById(R.id.dialog_content)).contains("物流单号：" + express));
        // Confirming receipt with tv_07 finishes the order, which is why its delete button
        // rela_delete then shows.
        click(row(all, R.id.tv_info, "共计2件，应付：￥18.60").findViewById(R.id.tv_07));
        assertEquals("是否确认收货？", text(lastDialog().findViewById(R.id.dialog_content)));
        click(lastDialog().findViewById(R.id.button_confirm));
        settle("the finished order", () -> row(all, R.id.tv_info, "共计2件，应付：￥18.60").findViewById(R.id.rela_delete).isShown());

        click(row(all, R.id.tv_info, "共计2件，应付：￥18.60").findViewById(R.id.rela_delete));
        click(lastDialog().findViewById(R.id.button_confirm));
        // The deleted order leaves the list, and the backend's first listed order reports flag -1.
        settle("the deleted order", () -> rows(all).equals(List.of("共计1件，应付：￥11.80")));
        assertEquals("-1", api("api/order/list", "page=1").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("flag").getAsString());
    }

    @Test
    public void o4ReviewAFinishedOrder() throws Exception {
        shopper();
        String orderId = order("301", 1, 4);
        Activity details = launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", orderId));
        await("the review button", () -> details.findViewById(R.id.tv_02).isShown());
        click(details.findViewById(R.id.tv_02));
        Activity review = awaitStarted(details, EvaluationActivity.class);
        // Submitting an empty review must be refused with a toast.
        click(review.findViewById(R.id.tv_commit));
        awaitToast("请输入评论内容");
        ((RatingBar) review.findViewById(R.id.rating_bar_spoken)).setRating(4);
        ((EditText) review.findViewById(R.id.et_content)).setText("很新鲜");
        click(review.findViewById(R.id.tv_commit));
        awaitToast("评价成功");
        // The review screen finishes with result code 1002; handing that result to the details
        // screen makes it reload, and the order ends at flag 5.
        assertEquals(1002, shadowOf(review).getResultCode());
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, 1002, null);
        await("no review button", () -> !details.findViewById(R.id.tv_02).isShown());
        assertEquals("5", api("api/order/get", "orderId=" + orderId).getAsJsonObject().get("flag").getAsString());
    }

    @Test
    public void o5o6ApplyForARefundWithAPhotoAndTrackIt() throws Exception {
        shopper();
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Puts a small receipt.png in the app's external pictures directory so the picker has an
        // entry to choose.
        Files.write(new File(pictures, "receipt.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        String orderId = order("301", 2, 2);
        Activity orders = myOrders(R.id.tv_all);
        RecyclerView all = tab(orders, 0);
        settle("the order", () -> rows(all).size() == 1);
        // A paid, unshipped order offers 申请退款 on tv_03, which opens the refund form.
        assertEquals("申请退款", text(all.getChildAt(0).findViewById(R.id.tv_03)));
        click(all.getChildAt(0).findViewById(R.id.tv_03));
        Activity apply = awaitStarted(orders, SaleApplyActivity.class);
        await("the goods", () -> "18.60".equals(text(apply.findViewById(R.id.tv_totalAmount))));
        click(apply.findViewById(R.id.tv_apply));
        awaitToast("请选择服务类型");
        // Each empty field is refused in turn: first the service type, then the explanation.
        click(apply.findViewById(R.id.rb_01));
        click(apply.findViewById(R.id.tv_apply));
        awaitToast("请输入退换说明");
        ((EditText) apply.findViewById(R.id.ed_liuyan)).setText("不想要了");

        // Dialog item 1 starts a picker for a result; the test launches that intent itself, picks
        // the list's first entry, confirms, and feeds the picker's result back to the form.
        click(apply.findViewById(R.id.ll_default_add));
        ((AlertDialog) lastDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        Activity picker = launch(pick);
        // The picker's layout holds the list as the second child and the confirm control as the
        // third.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) sheet.getChildAt(1)).performItemClick(null, 0, 0);
        click(sheet.getChildAt(2));
        shadowOf(apply).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(apply.findViewById(R.id.tv_apply));
        awaitToast("提交成功");

        // The refund is tracked from the Me tab's tuikuan tile, whose list must hold just this one
        // request.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_05));
        click(main.findViewById(R.id.tv_tuikuan));
        Activity afterSale = awaitStarted(main, AfterSaleListActivity.class);
        RecyclerView list = ((RecyclerView) afterSale.findViewById(R.id.recycler_view));
        settle("the refund", () -> rows(list).size() == 1);
        click(list.getChildAt(0).findViewById(R.id.tv_03));
        Activity track = awaitStarted(afterSale, SaleApplyDetailsActivity.class);
        await("its state", () -> "退款申请中，等待商家处理".equals(text(track.findViewById(R.id.tv_sale_status))));
        // The tracking screen must show the backend's totalFee for the order, prefixed with "¥ ".
        assertEquals("¥ " + api("api/order/get", "orderId=" + orderId).getAsJsonObject().get("totalFee").getAsString(),
                text(track.findViewById(R.id.tv_totalFee)));
    }

    @Test
    public void o7ShareAFinishedOrderFromItsDetails() throws Exception {
        shopper();
        String orderId = order("301", 1, 4);
        Activity details = launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", orderId));
        await("the share button", () -> details.findViewById(R.id.tv_08).isShown());
        click(details.findViewById(R.id.tv_08));
        // Choosing WeChat in the share popup must make the backend record shareFlag 1.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wechat));
        await("the share recorded", () -> {
            try {
                return "1".equals(api("api/order/get", "orderId=" + orderId).getAsJsonObject().get("shareFlag").getAsString());
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so the api failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void o8PayAShopInStore() throws Exception {
        shopper();
        Activity shopPay = launch(new Intent(RuntimeEnvironment.getApplication(), ShopPayActivity.class).putExtra("shopId", "1002"));
        await("the shop", () -> "阿杰私厨".equals(text(shopPay.findViewById(R.id.tv_name))));
        // An empty amount is refused before the pay screen opens.
        click(shopPay.findViewById(R.id.tv_login));
        awaitToast("请输入金额");
        ((EditText) shopPay.findViewById(R.id.et_money)).setText("30");
        click(shopPay.findViewById(R.id.tv_login));
        Activity offline = awaitStarted(shopPay, OfflinePayActivity.class);
        click(offline.findViewById(R.id.container_01));
        click(offline.findViewById(R.id.tv_logout));
        typePayPassword(PAY_PASSWORD);
        awaitToast("支付成功");
        // The receipt screen starts after a delayed step, so the looper clock is moved 500 ms
        // first.
        later(500);
        Activity receipt = awaitStarted(offline, PaySuccessActivity.class);
        assertEquals("收款方：阿杰私厨", text(receipt.findViewById(R.id.tv_shop_name)));
        assertEquals("￥ 30", text(receipt.findViewById(R.id.tv_content)));
        // 500.00 − 30 paid to the shop leaves 470.00.
        assertEquals("470.00", api("api/user/getMoney", "").getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void o9PrizeOrdersAndOneOrdersDetails() throws Exception {
        // A ready-made user that already has a shipped prize order; shopper is not needed here.
        loginAs("13700009101");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_05));
        click(main.findViewById(R.id.tv_wupin));
        Activity prizes = awaitStarted(main, PrizeOrderActivity.class);
        RecyclerView list = prizes.findViewById(R.id.recycler_view);
        await("the prize order", () -> row(list, R.id.tv_name, "水果礼盒") != null);
        assertEquals("已发货", text(row(list, R.id.tv_name, "水果礼盒").findViewById(R.id.tv_statusText)));
        click(row(list, R.id.tv_name, "水果礼盒"));
        Activity details = awaitStarted(prizes, PrizeDetailsActivity.class);
        assertEquals("李四 +86 13700009101", text(details.findViewById(R.id.tv_name)));
        assertEquals("快递号：SF1234567890", text(details.findViewById(R.id.tv_express_num)));
    }

    /** A new logged-in user with an address in 深圳市, the pay password PAY_PASSWORD and 500.00 on the balance. */
    static void shopper() throws Exception {
        // Each shopper gets a fresh phone number, so tests start with an empty cart and no orders.
        String phone = newPhone();
        loginAs(phone);
        api("api/address/update", "man=张三&phone=" + phone + "&province=广东省&city=深圳市&district=南山区&address=科技园1号");
        // Asks for an SMS code so setPayPassword can be sent the code the backend issued for this
        // phone.
        BackendProcess.post("api/main/getPhoneCode", "phone=" + phone + "&countryCode=086");
        api("api/user/setPayPassword", "code=" + BackendProcess.smsCode(phone) + "&payPassword="
                + com.draralix.www.client.utils.DubSha1Md5.MD5(PAY_PASSWORD));
        // Recharges 500 by Alipay; the notice for M plus the recharge id marks it paid, giving the
        // 500.00 balance the totals here rely on.
        String recharge = api("api/money_recharge/create", "amount=500&paymentMethod=alipay")
                .getAsJsonObject().get("money_recharge_id").getAsString();
        BackendProcess.post("stub/notify", "tradeNo=M" + recharge);
        // Reloads the cached user and waits for its pay-password flag, so screens that check it
        // see the new password.
        UserManager.loadData();
        await("the pay password flag", () -> "1".equals(UserManager.getUser().getPayPasswordFlag()));
    }

    /** A call to the stand-in as the logged-in user; returns its data, failing on a refusal. */
    static JsonElement api(String path, String form) throws Exception {
        // Adds the token saved at login to every call, so each request runs as the current user.
        JsonObject answer = JsonParser.parseString(BackendProcess.post(path,
                form + "&token=" + SPUtils.getInstance().getString("token"))).getAsJsonObject();
        // The backend's success status is the literal SUCCESSS; any other fails with the path and
        // the backend's msg.
        assertEquals(path + ": " + answer.get("msg"), "SUCCESSS", answer.get("status").getAsString());
        return answer.get("data");
    }

    /** An unpaid order of num of skuId (bought now), by the stand-in; returns its id. */
    static String order(String skuId, int num) throws Exception {
        // returnFmt=full makes buyNow return the carts JSON that create takes as-is;
        // receiveMethod=1 is the express delivery that adds the 5.00 fee.
        JsonObject now = api("api/order/buyNow", "skuId=" + skuId + "&num=" + num + "&returnFmt=full").getAsJsonObject();
        return api("api/order/create", "carts=" + now.get("carts") + "&addressId=&receiveMethod=1&userRemark=&couponUserId=")
                .getAsJsonObject().get("orderId").getAsString();
    }

    /** Such an order brought to flag 1 (unpaid) .. 4 (done): paid with the balance, shipped by the shop, received. */
    static String order(String skuId, int num, int flag) throws Exception {
        String orderId = order(skuId, num);
        // Stages are cumulative: flag 3 is paid then shipped, flag 4 is also finished; any flag
        // below 2 leaves the order unpaid.
        if (flag >= 2) {
            api("api/order/pay", "orderId=" + orderId + "&paymentMethod=money&amount=&payPassword="
                    + com.draralix.www.client.utils.DubSha1Md5.MD5(PAY_PASSWORD));
        }
        if (flag >= 3) {
            BackendProcess.post("stub/ship", "orderId=" + orderId);
        }
        if (flag >= 4) {
            api("api/order/finish", "orderId=" + orderId);
        }
        return orderId;
    }

    /** MyOrderActivity as the Me tab's tile opens it. */
    static Activity myOrders(int tile) throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_05));
        click(main.findViewById(tile));
        return awaitStarted(main, MyOrderActivity.class);
    }

    /** The order list of MyOrderActivity's tab index, switched to as the user does (-1: the tab it opened on). */
    static RecyclerView tab(Activity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Runs 300 ms of looper clock so the pager and its first page are built before they are
        // read.
        later(300);
        if (index >= 0) {
            pager.setCurrentItem(index);
            idle();
        }
        // Reads the fragment for the pager's current position from the adapter and takes its list.
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** The info line ("共计N件，应付：￥x") of each order row of a list. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View info = list.getChildAt(i).findViewById(R.id.tv_info);
            // Rows without tv_info are skipped, so only order rows are returned.
            if (info != null) {
                rows.add(text(info));
            }
        }
        return rows;
    }

    /** Types a password on the pay password popup's keyboard. */
    static void typePayPassword(String password) {
        GridView keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridView);
        for (char c : password.toCharArray()) {
            // Keys 1 to 9 sit at positions 0 to 8 and 0 at position 10; "123456" presses positions
            // 0 to 5.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        idle();
    }

    /** Like await, with the main looper's clock running (the screens' postDelayed steps). */
    static void settle(String what, BooleanSupplier condition) {
        // Up to 150 rounds of 100 ms looper clock plus 20 ms of real time, 15 s of clock at most,
        // so both delayed posts and network answers can land.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            later(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The final check goes to await, which waits on its own terms once the loop ends with the
        // condition still false.
        await(what, condition);
    }

    /** Lets answers still on their way land (the cart tab loads both when built and when shown). */
    static void quiet() throws InterruptedException {
        // 25 rounds of idling plus 20 ms sleep, about 0.5 s, without moving the looper clock.
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for ms of its clock (for the screens' postDelayed steps). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row of a list whose view id shows text, or null. */
    static View row(ViewGroup list, int id, String text) {
        // Returns the first child whose id view shows exactly the text, or null if none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
