/*
 * Shared navigation helpers and the tests for the Me tab's jobs M1–M11. openMe walks from Splash
 * through the agreement dialog into MainActivity, stores it in the static main and selects the Me
 * tab. open taps a view and returns the activity that was started, and back delivers a child's
 * result to its parent. api and paidOrder seed backend state with the stored token, so a login
 * must come before them. putPicture with pickPicture, and pickPlace, drive the picture selector
 * and the place search that screens open. Each test starts again from Splash through openMe.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.fragment.me.MeFragment;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.CreateMyShopActivity;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.SplashActivity;
import com.draralix.www.client.ui.good.GoodsDetailsActivity;
import com.draralix.www.client.ui.home.ShopGoodsActivity;
import com.draralix.www.client.ui.login.CodeLoginActivity;
import com.draralix.www.client.ui.me.ApplyRiderActivity;
import com.draralix.www.client.ui.me.ConstantUsActivity;
import com.draralix.www.client.ui.me.PopularizeApplyActivity;
import com.draralix.www.client.ui.me.RegistXieyiActivity;
import com.draralix.www.client.ui.me.setting.CopyrightActivity;
import com.draralix.www.client.ui.me.vip.ConversionGiftActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's jobs M1–M11, each from the start: Splash → agreement → Main → Me tab → tile. */
public class MeTest extends AppTest {

    /**
     * main is set again by every openMe call. It is only meaningful after openMe has run in the
     * current test.
     */
    static MainActivity main;

    /** Splash → "同意" → Main → the Me tab; returns the Me tab's view. */
    static View openMe() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        // The agreement dialog's confirm button must be tapped before Splash moves on;
        // next(splash) then builds the activity it started.
        click(lastDialog().findViewById(R.id.button_confirm));
        main = (MainActivity) next(splash);
        // rb_05 selects the Me tab. Its fragment is found by type rather than by position, and the
        // test fails if none is attached.
        click(main.findViewById(R.id.rb_05));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** Taps view (found in from's own layout) and builds the screen that from started. */
    static Activity open(Activity from, int id) throws Exception {
        click(v(from, id));
        return next(from);
    }

    /**
     * This overload is for views outside the screen's own layout, such as list rows or views of
     * the Me fragment.
     */
    static Activity open(Activity from, View view) throws Exception {
        click(view);
        return next(from);
    }

    /** A view of the screen's own layout (not the shared title bar, whose ids some layouts reuse). */
    static <T extends View> T v(Activity a, int id) {
        // For BaseActivity screens the search starts at the binding root, so a title bar that
        // reuses an id cannot match. Other activities are searched from the decor view.
        View root = a instanceof BaseActivity ? ((BaseActivity<?>) a).mBinding.getRoot() : a.getWindow().getDecorView();
        return root.findViewById(id);
    }

    /** Hands the result that child set back to from, which started it for a result. */
    static void back(Activity from, Activity child) {
        // The result is passed together with the child's starting intent, its result code and its
        // result data. idle then runs the callbacks. Without this step, from's result handling
        // never runs and lists are not reloaded.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * setText replaces the whole text in one step. Text watchers still fire, which the feedback
     * counter check in M4 relies on.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) v(a, id)).setText(text);
    }

    /** Row position of a list, laid out so that it can be read and tapped. */
    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080×8000 so that the rows of a short list
        // get view holders. A position that is not laid out has no holder, and reading its
        // itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RecyclerView list) {
        // This counts the adapter's data rather than the laid-out children, so a finished load
        // shows before any layout. The adapter must be a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The pages (fragments) of a tabbed screen, in the order of their "index" argument. */
    static List<View> pages(FragmentActivity a) {
        // Fragments without arguments are skipped, and a missing "index" reads as 0. The list is
        // padded with nulls so that an index can be set in any order; for example, indexes 2 then
        // 0 give [view0, null, view2]. If two fragments share an index, the last one wins.
        List<View> pages = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() == null) continue;
            int index = f.getArguments().getInt("index");
            while (pages.size() <= index) pages.add(null);
            pages.set(index, f.getView());
        }
        return pages;
    }

    static String html(WebView web) {
        // Returns the data of the last loadDataWithBaseURL call, or "" if the WebView has loaded
        // nothing that way yet.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** A call to the stand-in as the logged-in user, for the state a test starts from. */
    static JsonElement api(String path, String form) throws Exception {
        // The token is taken from SPUtils and appended to the form, so the call acts as whoever
        // loginAs stored last.
        JsonObject answer = JsonParser.parseString(BackendProcess.post(path,
                form + "&token=" + SPUtils.getInstance().getString("token"))).getAsJsonObject();
        // The status must equal "SUCCESSS" exactly. On failure the whole answer is shown as the
        // message. Only the data element is returned.
        assertEquals(answer.toString(), "SUCCESSS", answer.get("status").getAsString());
        return answer.get("data");
    }

    /** An order of num × sku, paid with Alipay (the provider's notice comes from stub/notify); returns its id. */
    static String paidOrder(String skuId, int num) throws Exception {
        // Each call adds one more address for the user before ordering.
        api("api/address/update", "man=张三&phone=13812345678&province=广东省&city=深圳市&district=南山区&address=科技园1号");
        // The carts JSON from buyNow is passed unchanged as the carts field of order/create.
        String cart = api("api/order/buyNow", "skuId=" + skuId + "&num=" + num).getAsJsonObject().get("carts").toString();
        String orderId = api("api/order/create", "carts=" + cart).getAsJsonObject().get("orderId").getAsString();
        api("api/order/readyToPay", "orderId=" + orderId + "&paymentMethod=alipay");
        // The payment notice names the order as "O" followed by its id.
        BackendProcess.post("stub/notify", "tradeNo=O" + orderId);
        return orderId;
    }

    /** A small picture in the Pictures folder, which the picture selector lists. */
    static File putPicture(String name) throws Exception {
        // The file goes into the public Pictures directory. The result of mkdirs is not checked,
        // so an existing directory is fine.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes decoded from this fixed Base64 text are written as the file's content; an
            // existing file of the same name is overwritten.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
                    Base64.DEFAULT));
        }
        return file;
    }

    /** In the picture selector from opened: ticks the first picture, confirms, hands the result back. */
    static void pickPicture(Activity from) throws Exception {
        // The selector's layout is read by position: child 1 is the list and child 2 the confirm
        // view. Ticking item 0 takes the first listed picture.
        Activity picker = next(from);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        click(root.getChildAt(2));
        back(from, picker);
    }

    /** In the place search from opened: the place AMap would list (its servers are out of reach here) is picked. */
    static void pickPlace(Activity from, String district, String address, double lat, double lon) throws Exception {
        Activity search = next(from);
        RecyclerView list = v(search, R.id.recyclerView);
        // The Tip carries the address as both name and address. The district string is the one the
        // form later shortens, as M3 shows.
        Tip tip = new Tip();
        tip.setName(address);
        tip.setDistrict(district);
        tip.setAddress(address);
        tip.setPostion(new LatLonPoint(lat, lon));
        @SuppressWarnings("unchecked") BaseQuickAdapter<Tip, ?> adapter = (BaseQuickAdapter<Tip, ?>) list.getAdapter();
        // The tip is added straight into the adapter's data, and row 0 is then tapped. The list
        // must therefore be empty beforehand, or row 0 would be a different entry.
        adapter.getData().add(tip);
        adapter.notifyDataSetChanged();
        click(row(list, 0));
        back(from, search);
    }

    // M1: logged out the tab offers login and its tiles lead there; logged in it shows the user, counters and badges
    @Test
    public void m1AccountSummary() throws Exception {
        // The user is logged out before the Me tab is opened, so the tab loads in its logged-out
        // state.
        UserManager.logout();
        View me = openMe();
        assertEquals("登录/注册", text(me.findViewById(R.id.v_nickname)));
        assertTrue(open(main, me.findViewById(R.id.tv_all)) instanceof CodeLoginActivity);

        loginAs(newPhone());
        // One favourite and one finished but unreviewed order give the favourites count and the
        // to-review badge their values.
        api("api/favorite/create", "spuId=1");
        String orderId = paidOrder("301", 1);
        BackendProcess.post("stub/ship", "orderId=" + orderId);
        api("api/order/finish", "orderId=" + orderId);
        // Switching to another tab and back makes the Me tab load again after the backend changes.
        click(main.findViewById(R.id.rb_01));
        click(main.findViewById(R.id.rb_05));
        // Counter views show a label and the count on two lines.
        await("the counters", () -> text(me.findViewById(R.id.tv_shoucang)).equals("我的收藏\n1"));
        assertTrue(text(me.findViewById(R.id.v_nickname)).startsWith("用户"));
        assertEquals("普通会员", text(me.findViewById(R.id.tv_dengji)));
        await("the to-review badge", () -> me.findViewById(R.id.tv_daipingjia_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(me.findViewById(R.id.tv_daipingjia_count)));

        api("api/order/addComment", "order_id=" + orderId + "&star=5&content=好");
        click(main.findViewById(R.id.rb_01));
        click(main.findViewById(R.id.rb_05));
        // Once the order has a review, the to-review badge is hidden.
        await("the badge cleared", () -> me.findViewById(R.id.tv_daipingjia_count).getVisibility() == View.GONE);
    }

    // M2: the nickname through its dialog (with its length check), the avatar through the picture selector and OSS
    @Test
    public void m2EditProfile() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        Activity profile = open(main, me.findViewById(R.id.iv_avatar));
        click(v(profile, R.id.rl_nickname));
        // The dialog's root is reached through its text field. "abc" has 3 characters, below the
        // 4–16 range; "新的昵称abc" has 7 and is accepted.
        View dialog = lastDialog().findViewById(R.id.et_content).getRootView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("abc");
        click(dialog.findViewById(R.id.tv_right));
        assertEquals("昵称长度为4~16", lastToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("新的昵称abc");
        click(dialog.findViewById(R.id.tv_right));
        awaitToast("修改成功");
        await("the new name", () -> text(v(profile, R.id.tv_nickname)).equals("新的昵称abc"));

        // The picture goes through AliyunUtils and the OSS SDK to the stand-in (oss.endpoint), then
        // its key goes out with the profile update.
        File picture = putPicture("avatar.png");
        click(v(profile, R.id.ll_avatar));
        pickPicture(profile);
        awaitToast("上传成功");
        await("the new avatar", () -> !UserManager.getUser().getAvatar().isEmpty());
        // The avatar URL is opened, and its bytes must equal those of the picked file.
        try (InputStream in = new URL(UserManager.getUser().getAvatar()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    // M3: a new address: the form, the place search, the detail line as the user edited it
    @Test
    public void m3AddAddress() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        Activity profile = open(main, me.findViewById(R.id.iv_avatar));
        Activity list = open(profile, R.id.tv_address);
        Activity form = open(list, R.id.tv_new_address);
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13812345678");
        click(v(form, R.id.tv_address));
        pickPlace(form, "广东省深圳市南山区", "海天二路33号", 22.52, 113.93);
        // From the district "广东省深圳市南山区" the form shows only city and district. The place's address
        // fills the detail line.
        assertEquals("深圳市南山区", text(v(form, R.id.tv_address)));
        assertEquals("海天二路33号", text(v(form, R.id.et_address_detail)));
        type(form, R.id.et_address_detail, "海天二路33号8楼");
        click(v(form, R.id.tv_sure));
        await("the saved form", form::isFinishing);
        back(list, form);
        RecyclerView rows = v(list, R.id.recycler_view);
        await("the new address", () -> rows(rows) == 1);
        // The saved row shows province, city, district and the edited detail line. Its disabled
        // marker means the first address became the default.
        assertEquals("广东省深圳市南山区海天二路33号8楼", text(row(rows, 0).findViewById(R.id.tv_address)));
        assertFalse(row(rows, 0).findViewById(R.id.iv_default).isEnabled());
        JsonObject saved = api("api/address/list", "").getAsJsonArray().get(0).getAsJsonObject();
        // The saved latitude is stored under the field "lan".
        assertEquals("22.52,113.93", saved.get("lan").getAsString() + "," + saved.get("lon").getAsString());
    }

    // M4: feedback, refused empty
    @Test
    public void m4Feedback() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        Activity setting = open(main, me.findViewById(R.id.iv_setting));
        Activity feedback = open(setting, R.id.tv_feedback);
        click(v(feedback, R.id.tv_commit));
        // An empty submission is refused on the spot, so lastToast is read straight away.
        assertEquals("内容不能为空", lastToast());
        type(feedback, R.id.et_feedback, "希望增加夜间配送");
        // The counter shows the typed length, 8 characters, against the limit of 300.
        assertEquals("8/300", text(v(feedback, R.id.tv_num)));
        click(v(feedback, R.id.tv_commit));
        awaitToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }

    // M5: about, copyright, privacy policy, help centre articles and contact us, from the seed articles
    @Test
    public void m5Articles() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        Activity setting = open(main, me.findViewById(R.id.iv_setting));
        Activity about = open(setting, R.id.tv_about);
        await("about us", () -> html(v(about, R.id.web_view)).contains("关于我们"));
        assertTrue(open(setting, R.id.tv_copyright) instanceof CopyrightActivity);
        Activity privacy = open(setting, R.id.tv_yszc);
        await("the privacy policy", () -> html(v(privacy, R.id.web_view)).contains("隐私政策"));

        Activity help = open(main, me.findViewById(R.id.tv_06));
        RecyclerView titles = v(help, R.id.recycler_view);
        // Four help articles are expected. The first one opens in RegistXieyiActivity.
        await("the help articles", () -> rows(titles) == 4);
        assertEquals("如何下单？", text(row(titles, 0).findViewById(R.id.tv_title)));
        Activity article = open(help, row(titles, 0));
        assertTrue(article instanceof RegistXieyiActivity);
        await("the article", () -> html(v(article, R.id.web_view)).contains("立即购买"));

        // Contact us is reached by a plain click and awaitStarted, not through open.
        click(me.findViewById(R.id.tv_11));
        Activity contact = awaitStarted(main, ConstantUsActivity.class);
        assertTrue(html(v(contact, R.id.web_view)).contains("平台合作"));
    }

    // M6: favourites, goods and shops, as the user favourited them
    @Test
    public void m6Favourites() throws Exception {
        loginAs(newPhone());
        api("api/favorite/create", "spuId=2");
        api("api/favorite/create", "shopId=1002");
        View me = openMe();
        FragmentActivity favourites = (FragmentActivity) open(main, me.findViewById(R.id.tv_shoucang));
        RecyclerView goods = pages(favourites).get(0).findViewById(R.id.recycler_view);
        RecyclerView shops = pages(favourites).get(1).findViewById(R.id.recycler_view);
        await("the lists", () -> rows(goods) == 1 && rows(shops) == 1);
        assertEquals("智利车厘子 JJ级 1斤", text(row(goods, 0).findViewById(R.id.tv_goods)));
        assertTrue(text(row(shops, 0).findViewById(R.id.tv_shop)).length() > 0);
        click(row(goods, 0));
        Intent started = shadowOf(favourites).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The goods detail screen gets spuId as an int extra.
        assertEquals(2, started.getIntExtra("spuId", 0));
    }

    // M7: follows: users, goods and shops (no location fix here)
    @Test
    public void m7Follows() throws Exception {
        loginAs(newPhone());
        api("api/follow/create", "userId=2");
        api("api/follow/create", "spuId=3");
        api("api/follow/create", "shopId=1001");
        View me = openMe();
        FragmentActivity follows = (FragmentActivity) open(main, me.findViewById(R.id.tv_guanzhu));
        List<View> pages = pages(follows);
        RecyclerView users = pages.get(0).findViewById(R.id.recycler_view);
        RecyclerView goods = pages.get(1).findViewById(R.id.recycler_view);
        RecyclerView shops = pages.get(2).findViewById(R.id.recycler_view);
        await("the lists", () -> rows(users) == 1 && rows(goods) == 1 && rows(shops) == 1);
        assertEquals("美食家阿杰", text(row(users, 0).findViewById(R.id.tv_user_name)));
        assertEquals("有机小白菜 500g", text(row(goods, 0).findViewById(R.id.tv_goods)));
        click(row(shops, 0));
        // A followed shop is opened with shopId passed as a String extra.
        assertEquals("1001", shadowOf(follows).getNextStartedActivity().getStringExtra("shopId"));
    }

    // M8: the shops the user visited
    @Test
    public void m8Visited() throws Exception {
        loginAs(newPhone());
        // Fetching a shop as this user counts as one visit, which gives the "1" in the counter.
        api("api/shop/get", "shopId=1003");
        View me = openMe();
        await("the count", () -> text(me.findViewById(R.id.tv_zuji)).equals("我已到店\n1"));
        Activity visited = open(main, me.findViewById(R.id.tv_zuji));
        RecyclerView shops = v(visited, R.id.recycler_view);
        await("the shop", () -> rows(shops) == 1);
        Activity shop = open(visited, row(shops, 0));
        assertTrue(shop instanceof ShopGoodsActivity);
        assertEquals("1003", shop.getIntent().getStringExtra("shopId"));
    }

    // M9: coupons by tab; "去使用" goes back to the home tab
    @Test
    public void m9Coupons() throws Exception {
        loginAs(newPhone());
        api("api/coupon/receive", "couponId=3");
        View me = openMe();
        FragmentActivity coupons = (FragmentActivity) open(main, me.findViewById(R.id.tv_02));
        RecyclerView unused = pages(coupons).get(0).findViewById(R.id.recycler_view);
        RecyclerView used = pages(coupons).get(1).findViewById(R.id.recycler_view);
        await("the coupon", () -> rows(unused) == 1);
        assertEquals(0, rows(used));
        assertEquals("满 30 减 3", text(row(unused, 0).findViewById(R.id.tv_minLimit)));
        // "去使用" finishes the coupon screen and leaves MainActivity's pager on item 0.
        click(row(unused, 0).findViewById(R.id.tv_use));
        assertTrue(coupons.isFinishing());
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    // M10: the goods bag: prize pieces still being collected, a complete prize ticket picked up to the default address
    @Test
    public void m10GoodsBagPickUp() throws Exception {
        // This fixed account is expected to hold one prize with pieces and one complete ticket.
        loginAs("13700137000");
        View me = openMe();
        Activity bag = open(main, me.findViewById(R.id.tv_03));
        RecyclerView pieces = bagList(bag, 1);
        await("the pieces", () -> rows(pieces) == 1);
        assertEquals("已集齐2", text(row(pieces, 0).findViewById(R.id.tv_current)));
        // The button of a prize whose pieces are still being collected is disabled.
        assertFalse(row(pieces, 0).findViewById(R.id.tv_btn).isEnabled());

        // tv_btn_02 switches the bag to the tickets group, whose list is type 2.
        click(v(bag, R.id.tv_btn_02));
        RecyclerView tickets = bagList(bag, 2);
        await("the ticket", () -> rows(tickets) == 1);
        View button = row(tickets, 0).findViewById(R.id.tv_btn);
        assertEquals("提货", text(button));
        Activity pickUp = open(bag, button);
        assertTrue(pickUp instanceof ConversionGiftActivity);
        await("the default address", () -> text(v(pickUp, R.id.tv_name)).startsWith("小红"));
        click(v(pickUp, R.id.tv_sure));
        awaitToast("提货成功");
        // After the pickup the tickets list reloads and is empty.
        await("the emptied list", () -> rows(tickets) == 0);
    }

    /** The goods bag's "未提货" list of group type (1 pieces, 2 tickets). */
    private static RecyclerView bagList(Activity bag, int type) {
        // Only the fragment whose arguments hold the given type and index 0 matches. Any other
        // case fails the test.
        for (Fragment f : ((FragmentActivity) bag).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type && f.getArguments().getInt("index") == 0) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list of type " + type);
    }

    // M11: customer service (a dialer after the notice) and opening one's own shop (with a licence photo)
    @Test
    public void m11CallServiceAndOpenShop() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        click(me.findViewById(R.id.tv_07));
        // lastDialog can be null, or a dialog without a title, while the notice is still opening;
        // each is checked before its text is read.
        await("the notice", () -> lastDialog() != null && lastDialog().isShowing()
                && lastDialog().findViewById(R.id.dialog_title) != null
                && text(lastDialog().findViewById(R.id.dialog_title)).equals("联系客服"));
        click(lastDialog().findViewById(R.id.button_confirm));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming the notice starts a dial intent with the service number; no call is placed.
        assertEquals("tel:400-800-0000", dial.getDataString());

        Activity shop = open(main, me.findViewById(R.id.tv_10));
        assertTrue(shop instanceof CreateMyShopActivity);
        type(shop, R.id.et_shop_name, "阿强水果店");
        type(shop, R.id.et_name, "阿强");
        type(shop, R.id.et_phone, "13812345678");
        type(shop, R.id.et_address, "南山区科技园2号");
        click(v(shop, R.id.tv_apply));
        // The form refuses to apply without a licence photo before any picture is picked.
        assertEquals("请选择营业执照", lastToast());
        putPicture("license.png");
        click(v(shop, R.id.iv_license));
        pickPicture(shop);
        click(v(shop, R.id.tv_apply));
        awaitToast("申请成功");
        assertTrue(shop.isFinishing());
    }

    // M11: applying as a rider (three ID photos) and as a promoter
    @Test
    public void m11ApplyRiderAndPromoter() throws Exception {
        loginAs(newPhone());
        View me = openMe();
        Activity rider = open(main, me.findViewById(R.id.tv_09));
        assertTrue(rider instanceof ApplyRiderActivity);
        type(rider, R.id.et_name, "王五");
        type(rider, R.id.et_phone, "13812345678");
        type(rider, R.id.et_id_num, "440305199001011234");
        type(rider, R.id.et_address, "南山区");
        type(rider, R.id.et_assets, "wangwu");
        type(rider, R.id.et_psd, "1234567");
        click(v(rider, R.id.tv_apply));
        // A 7-character password is refused locally; 8 characters are accepted.
        assertEquals("密码不可少于8位", lastToast());
        type(rider, R.id.et_psd, "12345678");
        putPicture("id.png");
        // One picture serves all three ID photos, because the picker always ticks its first
        // picture.
        for (int id : new int[]{R.id.tv_hand, R.id.tv_front, R.id.tv_back}) {
            click(v(rider, id));
            pickPicture(rider);
        }
        click(v(rider, R.id.tv_apply));
        awaitToast("申请成功");

        Activity promoter = open(main, me.findViewById(R.id.tv_05));
        assertTrue(promoter instanceof PopularizeApplyActivity);
        type(promoter, R.id.et_name, "王五");
        type(promoter, R.id.et_phone, "13812345678");
        type(promoter, R.id.et_address, "南山区");
        click(v(promoter, R.id.tv_apply));
        // The promoter form is refused until the protocol checkbox is ticked.
        assertEquals("请勾选协议", lastToast());
        click(v(promoter, R.id.cb_protocol));
        click(v(promoter, R.id.tv_apply));
        awaitToast("提交申请成功，待后台审核");
    }
}
