/*
 * Tests goods details, coupons, price offers, shop pages, shop sharing and the map position pick,
 * driving the app through its screens against the backend. Static helpers walk to a screen and
 * wait for its data: goods and shop open a list row from MainActivity's home, page waits for the
 * details fragment, and offer runs the two price-offer dialogs. forResult hands a for-result
 * screen's answer back to its caller as Android would. weChatPays completes a payment by having
 * the backend record the payment notice, then posting the result event the app waits for. Several
 * helpers and fixtures come from HomeTest and MeTest.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.draralix.www.client.app.data.api.model.event.NotifyWxPaySuccess;
import com.draralix.www.client.app.service.LocationService;
import com.draralix.www.client.fragment.goods.GoodDetailsCookActivity;
import com.draralix.www.client.fragment.goods.GoodDetailsGoodsFragment;
import com.draralix.www.client.fragment.goods.GoodDetailsPingjiaFragment;
import com.draralix.www.client.fragment.home.HomeFragment;
import com.draralix.www.client.fragment.home.HomeGoodsFragment;
import com.draralix.www.client.fragment.home.HomeShopFragment;
import com.draralix.www.client.fragment.home.shop.ShopGoodsFragment;
import com.draralix.www.client.fragment.home.shop.ShopHomeFragment;
import com.draralix.www.client.fragment.home.shop.ShopHotFragment;
import com.draralix.www.client.fragment.home.shop.ShopNewFragment;
import com.draralix.www.client.model.response.PromoteTaskModel;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.PositionSelectActivity;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.home.ShopDetailsActivity;
import com.draralix.www.client.ui.home.ShopGoodsActivity;
import com.draralix.www.client.ui.home.ShopShareActivity;
import com.draralix.www.client.ui.me.bank.BidRechargeActivity;
import com.draralix.www.client.ui.me.order.OrderDetailsActivity;
import com.draralix.www.client.ui.me.setting.address.AddressListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.draralix.www.client.HomeTest.loginWithAddress;
import static com.draralix.www.client.HomeTest.clickRow;
import static com.draralix.www.client.HomeTest.data;
import static com.draralix.www.client.HomeTest.findText;
import static com.draralix.www.client.HomeTest.fragment;
import static com.draralix.www.client.HomeTest.loaded;
import static com.draralix.www.client.HomeTest.main;
import static com.draralix.www.client.HomeTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1–G6: goods details, coupons, price offers, shops, shop sharing, the map position. */
public class GoodsTest extends AppTest {

    /** Home → the goods at index of Home's list → its details screen. */
    static Activity goods(MainActivity main, int index) throws Exception {
        // Taps row index of the home goods list once it has loaded, then builds whatever screen
        // the tap started; in the tests below index 0 opens the standard details and index 3 the
        // cook-style details.
        clickRow(loaded(fragment(main, HomeGoodsFragment.class).getView(), R.id.recycler_view, 8), index);
        return next(main);
    }

    /** The details screen's first page, once it shows the goods. */
    static View page(FragmentActivity details) {
        // The fragment may not be attached yet; the AssertionError the lookup throws then counts
        // as not ready, and the wait goes on until tv_name is filled.
        await("goods details", () -> {
            try {
                View page = fragment(details, GoodDetailsGoodsFragment.class).getView();
                return page != null && !text(page.findViewById(R.id.tv_name)).isEmpty();
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return fragment(details, GoodDetailsGoodsFragment.class).getView();
    }

    /** Home → shop tab → the shop at index. */
    static ShopGoodsActivity shop(MainActivity main, int index) throws Exception {
        // Switches Home to its shop tab before the shop list is read.
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_dianpu));
        clickRow(loaded(fragment(main, HomeShopFragment.class).getView(), R.id.recycler_view, 3), index);
        ShopGoodsActivity shop = (ShopGoodsActivity) next(main);
        await("the shop", () -> !text(shop.findViewById(R.id.tv_shop_name)).isEmpty());
        return shop;
    }

    /** Opens the screen of class cls that from starts for a result, lets the user act on it, and hands its result back. */
    static void forResult(Activity from, Class<? extends Activity> cls, java.util.function.Consumer<Activity> act) throws Exception {
        // Peeks rather than takes, so the queued for-result Intent is consumed only once it is for
        // cls.
        await(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null
                && cls.getName().equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Robolectric also records the same start in the plain started-Intent queue; draining it
        // keeps a later next from building this screen a second time.
        shadowOf(from).getNextStartedActivity();
        Activity screen = launch(started.intent);
        act.accept(screen);
        // act must have made the screen finish; its result code and Intent are then delivered to
        // from through receiveResult, and idle lets onActivityResult run.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    static void pickFirstAddress(Activity list) {
        // Row 0 is the first address in the list; forResult then checks that the list screen
        // finished.
        clickRow(loaded(list.getWindow().getDecorView(), R.id.recycler_view, 1), 0);
    }

    /** Price offer dialogs: the offer's own checks, then the second dialog with what the offer takes. */
    static Dialog offer(Activity details, String price, boolean protocol) {
        // Checks run in order: empty price, then 1000, which is over the goods price, then the
        // real price, then the protocol box when asked for. Each failing tap is expected to leave
        // the first dialog open and show its toast.
        click(details.findViewById(R.id.btn_tottom_01));
        click(lastDialog().findViewById(R.id.tv_add_car));
        Dialog first = lastDialog();
        TextView next = first.findViewById(R.id.tv_next);
        click(next);
        awaitToast("请输入价格");
        ((TextView) first.findViewById(R.id.ed_kaijia)).setText("1000");
        click(next);
        awaitToast("开价金额不能超过商品金额");
        ((TextView) first.findViewById(R.id.ed_kaijia)).setText(price);
        if (protocol) {
            click(next);
            awaitToast("请勾选协议");
            ((CheckBox) first.findViewById(R.id.cb_protocol)).setChecked(true);
        }
        click(next);
        Dialog second = lastDialog();
        // The second dialog must be a new one, and it must be showing.
        assertTrue(second != first && second.isShowing());
        return second;
    }

    // G1
    @Test
    public void goodsDetailsTabsAndToggles() throws Exception {
        loginAs(newPhone());
        GoodsDetailsActivity details = (GoodsDetailsActivity) goods(main(), 0);
        View page = page(details);
        assertEquals("海南金钻凤梨 2个装", text(page.findViewById(R.id.tv_name)));
        assertEquals("￥29.90", text(page.findViewById(R.id.tv_price)));
        // done holds the label each toggle in toggles should show after a tap, paired by index.
        int[] toggles = {R.id.tv_dianzan, R.id.tv_guanzhu, R.id.tv_shoucang};
        String[] done = {"已点赞", "已关注", "已收藏"};
        for (int i = 0; i < toggles.length; i++) {
            int id = toggles[i];
            String after = done[i];
            click(page(details).findViewById(id));
            await(after, () -> after.equals(text(page(details).findViewById(id))));
        }
        // A second tap on like takes it back, returning the unliked label.
        click(page(details).findViewById(R.id.tv_dianzan));
        await("the like taken back", () -> "点赞".equals(text(page(details).findViewById(R.id.tv_dianzan))));

        // tv_icon_02 and tv_icon_03 switch the details screen to its web description and to its
        // reviews.
        click(page(details).findViewById(R.id.tv_icon_02));
        WebView web = details.findViewById(R.id.web_view);
        assertTrue(MeTest.html(web).contains("海南产地直发"));
        click(page(details).findViewById(R.id.tv_icon_03));
        View reviews = fragment(details, GoodDetailsPingjiaFragment.class).getView();
        RecyclerView list = loaded(reviews, R.id.recycler_view, 2);
        // each filter lists as many reviews as its tab counts
        TextView good = reviews.findViewById(R.id.tv_haoping), mid = reviews.findViewById(R.id.tv_zhongping);
        click(mid);
        // A tab label ends with the number of reviews its filter lists; a middle filter showing 1
        // review reads 中评1.
        await(text(mid), () -> text(mid).equals("中评" + data(list).size()));
        click(good);
        // The good-reviews filter is also checked by the content of its last row.
        await(text(good), () -> text(good).equals("好评" + data(list).size())
                && "很甜，下次还买".equals(rowText(list, data(list).size() - 1, R.id.tv_content_02)));
    }

    // G2
    @Test
    public void claimCouponsFromGoodsAndShopDetails() throws Exception {
        String token = loginAs(newPhone());
        GoodsDetailsActivity details = (GoodsDetailsActivity) goods(main(), 0);
        View page = page(details);
        assertEquals("共有2张优惠券", text(page.findViewById(R.id.tv_lingquan_01)));
        click(page.findViewById(R.id.container_youhuiquan));
        RecyclerView coupons = loaded(lastDialog().getWindow().getDecorView(), R.id.recyclerview, 2);
        assertEquals("鲜果园满50减5", rowText(coupons, 0, R.id.tv_title));
        assertEquals("满50减5", rowText(coupons, 0, R.id.tv_price_desc));
        clickRow(coupons, 0);
        // Claiming row 0 changes that row's label in place.
        await("claimed", () -> "已领取".equals(rowText(coupons, 0, R.id.tv_lingqu)));

        click(details.findViewById(R.id.container_bottom).findViewById(R.id.tv_dianpu));
        ShopGoodsActivity shop = (ShopGoodsActivity) next(details);
        click(shop.findViewById(R.id.iv_logo));
        Activity shopDetails = next(shop);
        RecyclerView shopCoupons = loaded(shopDetails.getWindow().getDecorView(), R.id.recyclerView_coupons, 2);
        // The coupon claimed on the goods page already shows as claimed on the shop details,
        // because both screens read the claim from the backend.
        assertEquals("已领取", rowText(shopCoupons, 0, R.id.tv_lingqu));
        clickRow(shopCoupons, 1);
        await("the second claimed", () -> "已领取".equals(rowText(shopCoupons, 1, R.id.tv_lingqu)));
        String mine = BackendProcess.post("api/coupon/my", "token=" + token);
        // Both claims, one from each screen, reach the user's coupon list on the backend.
        assertTrue(mine.contains("鲜果园满50减5") && mine.contains("平台通用券 满30减3"));
    }

    // G3: an offer paid by promoting
    @Test
    public void offerAPriceAndPromote() throws Exception {
        loginWithAddress();
        GoodsDetailsActivity details = (GoodsDetailsActivity) goods(main(), 0);
        page(details);
        // The standard details are offered 20 with the protocol step; the cook-style test below
        // offers 40 without it.
        Dialog tasks = offer(details, "20", true);
        await("what the offer takes", () -> "需要推广1次可获得优惠价格".equals(text(tasks.findViewById(R.id.tv_quctuiguang))));
        assertEquals("需要充值99.00元可获得优惠价格", text(tasks.findViewById(R.id.tv_quchongzhi)));
        click(tasks.findViewById(R.id.tv_quctuiguang));
        // The promote choice first asks for an address, then an order screen carrying a non-empty
        // orderId follows.
        forResult(details, AddressListActivity.class, GoodsTest::pickFirstAddress);
        // awaitStarted is used because the order screen starts only after a network answer.
        Activity order = awaitStarted(details, OrderDetailsActivity.class);
        assertTrue(!order.getIntent().getStringExtra("orderId").isEmpty());
    }

    // G3: an offer paid by a recharge (its deposit), on the cook-style details
    @Test
    public void offerAPriceAndPayItsDeposit() throws Exception {
        loginWithAddress();
        GoodDetailsCookActivity cook = (GoodDetailsCookActivity) goods(main(), 3);
        await("the cook details", () -> "招牌红烧肉".equals(text(cook.findViewById(R.id.tv_name))));
        Dialog tasks = offer(cook, "40", false);
        await("what the offer takes", () -> "需要充值80.00元可获得优惠价格".equals(text(tasks.findViewById(R.id.tv_quchongzhi))));
        click(tasks.findViewById(R.id.tv_quchongzhi));
        forResult(cook, AddressListActivity.class, GoodsTest::pickFirstAddress);
        // The recharge screen must show the same 80.00 deposit as the offer dialog, and it refuses
        // to pay until a payment method is chosen.
        forResult(cook, BidRechargeActivity.class, screen -> {
            await("the deposit", () -> "80.00".equals(text(screen.findViewById(R.id.tv_money))));
            click(screen.findViewById(R.id.tv_recharge));
            awaitToast("请选择支付方式");
            click(screen.findViewById(R.id.container_wx));
            click(screen.findViewById(R.id.tv_recharge));
            await("the order handed to WeChat", () -> !lastDialog().isShowing());
            PromoteTaskModel deposit = screen.getIntent().getParcelableExtra("walletRechargeBean");
            // The trade number is W followed by the walletRechargeId of the screen's
            // walletRechargeBean extra; an id of 12 gives W12.
            weChatPays("W" + deposit.getWalletRechargeId());
            awaitToast("充值成功");
        });
        // After the recharge result is delivered, the cook screen starts the order details.
        Activity order = next(cook);
        assertTrue(order instanceof OrderDetailsActivity);
        assertTrue(!order.getIntent().getStringExtra("orderId").isEmpty());
    }

    /** WeChat takes the payment: its notice to the stand-in, then its answer, which WXPayEntryActivity posts. */
    static void weChatPays(String tradeNo) {
        await("WeChat's notice of " + tradeNo, () -> {
            try {
                // Retries until the backend's answer contains its success marker; an IO error
                // counts as not yet.
                return BackendProcess.post("stub/notify", "tradeNo=" + tradeNo).contains("SUCCESSS");
            } catch (java.io.IOException e) {
                return false;
            }
        });
        // Posted only after the backend accepted the notice, so the payment is on record when the
        // app reacts to the event.
        EventBus.getDefault().post(new NotifyWxPaySuccess(0));
    }

    // G4
    @Test
    public void visitAShop() throws Exception {
        loginAs(newPhone());
        ShopGoodsActivity shop = shop(main(), 0);
        assertEquals("鲜果园", text(shop.findViewById(R.id.tv_shop_name)));
        // counters as the stand-in counts them (other tests follow this shop too): one more follow and like
        Matcher counts = Pattern.compile("好评(\\d+)  \\|  关注(\\d+)  \\|  获赞(\\d+)").matcher(text(shop.findViewById(R.id.tv_num)));
        assertTrue(counts.matches());
        String after = "好评" + counts.group(1) + "  |  关注" + (Integer.parseInt(counts.group(2)) + 1)
                + "  |  获赞" + (Integer.parseInt(counts.group(3)) + 1);
        click(shop.findViewById(R.id.tv_attention));
        await("followed", () -> "已关注".equals(text(shop.findViewById(R.id.tv_attention))));
        click(shop.findViewById(R.id.tv_like));
        await("liked", () -> after.equals(text(shop.findViewById(R.id.tv_num))));
        click(shop.findViewById(R.id.tv_collect));
        await("favourite", () -> "已收藏".equals(text(shop.findViewById(R.id.tv_collect))));
        // the tabs: 首页 (photos), 商品, 热销, 新品 (by day)
        assertEquals(2, data(loaded(fragment(shop, ShopHomeFragment.class).getView(), R.id.recycler_view, 2)).size());
        RecyclerView goods = loaded(fragment(shop, ShopGoodsFragment.class).getView(), R.id.recyclerView, 3);
        assertEquals("海南金钻凤梨 2个装", rowText(goods, 0, R.id.tv_title));
        RecyclerView hot = loaded(fragment(shop, ShopHotFragment.class).getView(), R.id.recycler_view, 1);
        assertEquals(1, data(hot).size());
        RecyclerView news = loaded(fragment(shop, ShopNewFragment.class).getView(), R.id.recycler_view, 2);
        assertEquals("03-05本店上新", rowText(news, 0, R.id.tv_day));
        click(shop.findViewById(R.id.iv_logo));
        ShopDetailsActivity details = (ShopDetailsActivity) next(shop);
        await("shop details", () -> "店铺公告：满59元免配送费".equals(text(details.findViewById(R.id.tv_announce))));
        // The follow made on the shop screen also shows on its details screen.
        assertEquals("已关注", text(details.findViewById(R.id.tv_attention)));
    }

    // G5
    @Test
    public void shareAShop() throws Exception {
        loginAs(newPhone());
        ShopGoodsActivity shop = shop(main(), 1);
        click(shop.findViewById(R.id.iv_share_shop));
        ShopShareActivity share = (ShopShareActivity) next(shop);
        assertEquals("阿杰私厨", text(share.findViewById(R.id.tv_shop_name)));
        click(share.findViewById(R.id.tv_save));
        awaitToast("保存成功");
        // the QR card went to the gallery
        List<Intent> sent = shadowOf(share.getApplication()).getBroadcastIntents();
        // The newest broadcast must be the media scan for the saved card, and the file it points
        // at must not be empty.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    // G6: the map pick from the address form. Its map and reverse geocoding are AMap's, whose servers can't be
    // reached here: the camera never settles, so the six fields come back empty and the form still asks for the area.
    @Test
    public void pickAPositionOnTheMap() throws Exception {
        loginAs(newPhone());
        // A fixed location is set on the service before the address form is opened.
        LocationService.getInstance().setLocation(HomeTest.fix(22.54, 113.95, "南山区", "广东省深圳市南山区科技园"));
        View me = MeTest.openMe();
        Activity profile = MeTest.open(MeTest.main, me.findViewById(R.id.iv_avatar));
        // Goes Me, then avatar to the profile, then the address list, then the new-address form.
        Activity form = MeTest.open(MeTest.open(profile, R.id.tv_address), R.id.tv_new_address);
        MeTest.type(form, R.id.et_name, "李四");
        MeTest.type(form, R.id.et_phone, "13812345678");
        click(MeTest.v(form, R.id.tv_map));
        forResult(form, PositionSelectActivity.class, pick -> {
            click(pick.findViewById(R.id.tv_right));
            // The pick screen answers with result code 10000 and exactly these six extras keys,
            // compared as sorted sets so their order does not matter.
            assertEquals(10000, shadowOf(pick).getResultCode());
            assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("address", "city", "district", "lan", "lon", "province")),
                    new java.util.TreeSet<>(shadowOf(pick).getResultIntent().getExtras().keySet()));
        });
        click(MeTest.v(form, R.id.tv_sure));
        // lastToast is read straight away because click already idled the main looper.
        assertEquals("请输入所在地区", lastToast());
    }
}
