/*
 * Checks cart, checkout, order-status and payment rules by driving the real screens under
 * Robolectric, with state seeded and verified through OrderTest's static helpers against the
 * backend process. Each test calls shopper for a fresh user, builds carts or orders with api and
 * order, clicks through MainActivity, CreateOrderActivity, MyOrderActivity or OnlinePayActivity,
 * and compares what they show with the backend's own records. The h1600dp qualifier gives a tall
 * screen, since row and rows only look at child views a list has created.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.draralix.www.client.app.data.api.model.event.NotifyWxPaySuccess;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.me.bank.OnlinePayActivity;
import com.draralix.www.client.ui.me.order.MyOrderActivity;
import com.draralix.www.client.ui.order.CreateOrderActivity;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.draralix.www.client.OrderTest.PAY_PASSWORD;
import static com.draralix.www.client.OrderTest.api;
import static com.draralix.www.client.OrderTest.quiet;
import static com.draralix.www.client.OrderTest.order;
import static com.draralix.www.client.OrderTest.row;
import static com.draralix.www.client.OrderTest.rows;
import static com.draralix.www.client.OrderTest.settle;
import static com.draralix.www.client.OrderTest.shopper;
import static com.draralix.www.client.OrderTest.tab;
import static com.draralix.www.client.OrderTest.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the cart and order jobs rest on: selection and totals per shop, the status tabs, the payment methods. */
@Config(qualifiers = "h1600dp")
public class OrderRulesTest extends AppTest {

    /**
     * row matches by exact text, so these names must equal the backend's product names character
     * for character.
     */
    private static final String CABBAGE = "有机小白菜 500g", PINEAPPLE = "海南金钻凤梨 2个装", PORK = "招牌红烧肉";

    @Test
    public void cartLinesTickOnTheirOwnByShopOrAllAndTheTotalFollows() throws Exception {
        shopper();
        api("api/cart/add", "skuId=301&num=2");
        api("api/cart/add", "skuId=101&num=1");
        api("api/cart/add", "skuId=401&num=1");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_04));
        ViewGroup cart = main.findViewById(R.id.elv_shopping_car);
        // Pork is the last line added, so seeing it means the cart is filled; quiet then lets the
        // cart tab's second load land before rows are clicked.
        await("the cart", () -> row(cart, R.id.tv_name, PORK) != null);
        quiet();

        // Ordering with nothing ticked must be refused with this toast.
        click(main.findViewById(R.id.btn_order));
        awaitToast("请选择要购买的商品");
        click(row(cart, R.id.tv_name, CABBAGE).findViewById(R.id.iv_select));
        click(row(cart, R.id.tv_name, PINEAPPLE).findViewById(R.id.iv_select));
        // Both ticked give 43.50; unticking cabbage leaves the pineapple's 29.90, so the two
        // cabbages count 13.60.
        total(main, "¥43.50");
        click(row(cart, R.id.tv_name, CABBAGE).findViewById(R.id.iv_select));
        total(main, "¥29.90");
        // The row showing the shop name changes the ticked set as a group, and select-all's 91.50
        // equals 43.50 plus 48.00.
        click(row(cart, R.id.tv_store_name, "阿杰私厨").findViewById(R.id.ll));
        total(main, "¥48.00");
        click(main.findViewById(R.id.ll_select_all));
        total(main, "¥91.50");
    }

    @Test
    public void aCheckoutAcrossShopsMakesAnOrderPerShopPaidTogether() throws Exception {
        shopper();
        api("api/cart/add", "skuId=301&num=2");
        api("api/cart/add", "skuId=401&num=1");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_04));
        ViewGroup cart = main.findViewById(R.id.elv_shopping_car);
        await("the cart", () -> row(cart, R.id.tv_name, PORK) != null);
        quiet();
        // Ticks every line, so the form gets a block per shop.
        click(main.findViewById(R.id.ll_select_all));
        click(main.findViewById(R.id.btn_order));

        Activity form = awaitStarted(main, CreateOrderActivity.class);
        RecyclerView shops = form.findViewById(R.id.recycler_view);
        settle("the totals", () -> "共 3 件，合计：￥72.60".equals(text(form.findViewById(R.id.tv_zongji))));
        // The plus button in pork's block adds 48.00 (72.60 to 120.60), and the backend cart
        // checks below show the new quantity was saved, not just drawn.
        click(row(shops, R.id.tv_shop_name, "阿杰私厨").findViewById(R.id.iv_jia));
        settle("2 pork", () -> "共 4 件，合计：￥120.60".equals(text(form.findViewById(R.id.tv_zongji))));
        JsonArray lines = api("api/cart/listWithShop", "").getAsJsonObject().getAsJsonArray("list");
        assertEquals("2", lines.get(0).getAsJsonObject().getAsJsonArray("carts").get(0).getAsJsonObject().get("num").getAsString());
        assertEquals("2", lines.get(1).getAsJsonObject().getAsJsonArray("carts").get(0).getAsJsonObject().get("num").getAsString());

        click(form.findViewById(R.id.tv_commit));
        Activity pay = awaitStarted(form, OnlinePayActivity.class);
        click(pay.findViewById(R.id.container_01));
        click(pay.findViewById(R.id.tv_logout));
        typePayPassword(PAY_PASSWORD);
        awaitToast("付款成功");
        // flag=2 lists paid orders: one per shop, so two, and the balance drops by the combined
        // total, 500.00 − 120.60 = 379.40.
        JsonArray orders = api("api/order/list", "page=1&flag=2").getAsJsonObject().getAsJsonArray("list");
        assertEquals(2, orders.size());
        assertEquals("379.40", api("api/user/getMoney", "").getAsJsonObject().get("money").getAsString());
    }

    /**
     * Walks one order through flags 1 to 4 and a review, checking at each stage the Me tab's
     * badge, the tile's tab and the order's buttons there.
     */
    @Test
    public void anOrderMovesBetweenTheStatusTabsAndTheMeCounts() throws Exception {
        shopper();
        String orderId = order("301", 1, 1);
        int[][] steps = {  // Me tile, its count, the order's buttons in that tab
                {R.id.tv_daifukuan, R.id.tv_daifukuan_count, R.id.tv_01, R.id.tv_05},
                {R.id.tv_daifahuo, R.id.tv_daifahuo_count, R.id.tv_03},
                {R.id.tv_daishouhuo, R.id.tv_daishouhuo_count, R.id.tv_06, R.id.tv_07},
                {R.id.tv_daipingjia, R.id.tv_daipingjia_count, R.id.tv_02, R.id.tv_08, R.id.rela_delete}};
        // Steps 1 to 3 first move the order on (pay, ship, finish) while step 0 leaves it unpaid,
        // and each pass relaunches MainActivity so the counts are fetched anew.
        for (int step = 0; step < steps.length; step++) {
            if (step == 1) {
                api("api/order/pay", "orderId=" + orderId + "&paymentMethod=money&amount=&payPassword="
                        + com.draralix.www.client.utils.DubSha1Md5.MD5(PAY_PASSWORD));
            } else if (step == 2) {
                BackendProcess.post("stub/ship", "orderId=" + orderId);
            } else if (step == 3) {
                api("api/order/finish", "orderId=" + orderId);
            }
            int[] s = steps[step];
            MainActivity main = launch(MainActivity.class);
            click(main.findViewById(R.id.rb_05));
            await("the count", () -> main.findViewById(s[1]).isShown() && "1".equals(text(main.findViewById(s[1]))));
            click(main.findViewById(s[0]));
            RecyclerView list = tab(awaitStarted(main, MyOrderActivity.class), -1);
            settle("the order in its tab with its buttons", () -> {
                // The tab must hold only this order: one item at 6.80 plus the 5.00 delivery fee
                // is 11.80.
                boolean shown = rows(list).equals(List.of("共计1件，应付：￥11.80"));
                // Entries from index 2 on are buttons that must all show on the first row; the
                // loop stops at the first hidden one.
                for (int i = 2; i < s.length && shown; i++) {
                    shown = list.getChildAt(0).findViewById(s[i]).isShown();
                }
                return shown;
            });
        }
        // After review the badge goes, yet the order stays in that tab, marked 未分享 and without
        // tv_02.
        api("api/order/addComment", "order_id=" + orderId + "&star=5.0&content=好");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_05));
        await("no order to review", () -> !main.findViewById(R.id.tv_daipingjia_count).isShown());
        click(main.findViewById(R.id.tv_daipingjia));
        RecyclerView done = tab(awaitStarted(main, MyOrderActivity.class), -1);
        settle("the reviewed order", () -> rows(done).size() == 1);
        assertEquals("未分享", text(done.getChildAt(0).findViewById(R.id.tv_tips)));
        assertFalse(done.getChildAt(0).findViewById(R.id.tv_02).isShown());
    }

    @Test
    public void balanceAndWalletAskThePayPasswordWechatAndAlipayWaitForTheirNotice() throws Exception {
        shopper();
        String orderId = order("301", 1);
        Activity pay = launch(new Intent(RuntimeEnvironment.getApplication(), OnlinePayActivity.class).putExtra("orderId", orderId));
        click(pay.findViewById(R.id.container_01));
        click(pay.findViewById(R.id.tv_logout));
        // A wrong password must be refused before the wallet is even tried.
        typePayPassword("654321");
        awaitToast("支付密码错误");
        // container_04 with the right password is still refused for lack of funds, and neither
        // refusal starts another screen.
        click(pay.findViewById(R.id.container_04));
        click(pay.findViewById(R.id.tv_logout));
        typePayPassword(PAY_PASSWORD);
        awaitToast("钱包余额不足");
        assertNull(shadowOf(pay).peekNextStartedActivity());

        // After container_02 the order stays at flag 1 until the backend gets the notice for O
        // plus the order id and the app gets NotifyWxPaySuccess; only then is it flag 2 with 微信支付
        // as method.
        click(pay.findViewById(R.id.container_02));
        click(pay.findViewById(R.id.tv_logout));
        quiet();
        assertEquals("1", flag(orderId));
        BackendProcess.post("stub/notify", "tradeNo=O" + orderId);
        EventBus.getDefault().post(new NotifyWxPaySuccess(0));
        awaitToast("付款成功");
        assertEquals("2", flag(orderId));
        assertEquals("微信支付", api("api/order/get", "orderId=" + orderId).getAsJsonObject().get("paymethodText").getAsString());

        // A second unpaid order for container_03; with no notice sent the app toasts 支付失败 and the
        // order stays at flag 1.
        String other = order("301", 1);
        Activity alipay = launch(new Intent(RuntimeEnvironment.getApplication(), OnlinePayActivity.class).putExtra("orderId", other));
        click(alipay.findViewById(R.id.container_03));
        click(alipay.findViewById(R.id.tv_logout));
        quiet();
        awaitToast("支付失败");
        assertEquals("1", flag(other));
    }

    private static String flag(String orderId) throws Exception {
        return api("api/order/get", "orderId=" + orderId).getAsJsonObject().get("flag").getAsString();
    }

    /**
     * Waits until the cart footer shows exactly this text, currency sign included.
     */
    private static void total(Activity main, String expected) {
        await("the total " + expected, () -> expected.equals(text(main.findViewById(R.id.tv_total_price))));
    }
}
