/*
 * Drives the home-side screens end to end under Robolectric, with server data read and written
 * through BackendProcess. Almost every test starts at main(), which passes the splash dialog, then
 * moves from screen to screen with next() and reads what each screen shows. The static helpers
 * find fragments nested at any depth and read a BaseQuickAdapter list by binding its rows off
 * screen, so a row's text can be checked without layout or scrolling. HomeRulesTest imports
 * several of these helpers (loaded, data, rowText, goodsNames, findText), so their behaviour is
 * shared by both classes.
 */
package com.draralix.www.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draralix.www.client.app.service.LocationService;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.fragment.goods.GoodsClassifyActivity;
import com.draralix.www.client.fragment.home.HomeFragment;
import com.draralix.www.client.fragment.home.HomeGoodsFragment;
import com.draralix.www.client.fragment.home.HomeShopFragment;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.HomeGoodsModel;
import com.draralix.www.client.ui.CommonSchemaActivity;
import com.draralix.www.client.ui.GlobalSearchActivity;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.SplashActivity;
import com.draralix.www.client.ui.good.ActivityCenterListActivity;
import com.draralix.www.client.ui.home.GoodsSpuActivity;
import com.draralix.www.client.ui.home.ShopGoodsActivity;
import com.draralix.www.client.ui.me.SelectAddressActivity;
import com.draralix.www.client.ui.me.ShopPayActivity;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1–H10: home, search, goods lists, categories, promotions, city and location, scan, codes, deep links. */
public class HomeTest extends AppTest {

    /**
     * Confirms the dialog the splash shows at launch and returns the next activity the splash
     * started; the cast fails the test if that screen is not MainActivity.
     */
    static MainActivity main() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        click(lastDialog().findViewById(R.id.button_confirm));
        return (MainActivity) next(splash);
    }

    /**
     * Breadth-first search of the fragment tree: each visited fragment appends its children to the
     * same list, so an index loop is needed here, because a for-each loop would throw
     * ConcurrentModificationException when the list grows. The first match in that order wins, and
     * having none fails the test.
     */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (cls.isInstance(all.get(i))) return cls.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The list's rows once loaded (at least min). */
    static RecyclerView loaded(View root, int id, int min) {
        RecyclerView list = root.findViewById(id);
        // Polls until the adapter holds at least min items. A min of 0 passes at once, so it does
        // not wait for any load.
        await("a list of " + min, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= min);
        return list;
    }

    static List<?> data(RecyclerView list) {
        // Reads the adapter's data again on every call, so a call made inside an await condition
        // sees the items after each reload.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Row index of the list as its adapter draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int index) {
        RecyclerView.Adapter a = list.getAdapter();
        int first = 0;
        while (a.getItemViewType(first) != 0) first++;
        // Builds a new holder of type 0 and binds it at the requested position, so the returned
        // view is a detached copy. It is drawn even if the list was never laid out, but changing
        // it does not touch the on-screen row.
        RecyclerView.ViewHolder holder = a.createViewHolder(list, 0);
        a.bindViewHolder(holder, first + index);
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int index, int id) {
        return text(row(list, index).findViewById(id));
    }

    static void clickRow(RecyclerView list, int index) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the registered item-click listener directly, passing the data index rather than
        // the adapter position. idle() then runs the posted work so that next() can see any screen
        // the click started.
        a.getOnItemClickListener().onItemClick(a, row(list, index), index);
        idle();
    }

    static int slides(Banner banner) {
        // Takes the banner's first child as its ViewPager. The count is 0 until an adapter is set,
        // so await can poll before the slides arrive.
        android.support.v4.view.PagerAdapter a = ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter();
        return a == null ? 0 : a.getCount();
    }

    /** Taps slide i of the banner. */
    static void clickSlide(Banner banner, int i) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        // Clears the pager's current pages before the adapter builds page i, then clicks that
        // page's view directly, with no swipe.
        pager.removeAllViews();
        click((View) pager.getAdapter().instantiateItem(pager, i));
    }

    static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        // Reads direct children only, in order, so any nested text is not collected.
        for (int i = 0; i < group.getChildCount(); i++) out.add(text(group.getChildAt(i)));
        return out;
    }

    // H1
    @Test
    public void browseHomeBannerCategoriesGoodsAndShops() throws Exception {
        MainActivity main = main();
        View home = fragment(main, HomeFragment.class).getView();
        Banner banner = home.findViewById(R.id.banner);
        // The banner is ready only once its pager has exactly three pages.
        await("banner", () -> slides(banner) == 3);
        await("categories", () -> "美食".equals(text(home.findViewById(R.id.ll_class_02).findViewById(R.id.tv_title))));
        RecyclerView goods = loaded(fragment(main, HomeGoodsFragment.class).getView(), R.id.recycler_view, 8);
        assertEquals("海南金钻凤梨 2个装", rowText(goods, 0, R.id.tv_title));
        // The sold count is read from the row's model, so the check holds whatever number the
        // backend reports.
        assertEquals(((HomeGoodsModel) data(goods).get(0)).getSoldTotal() + "人已购买", rowText(goods, 0, R.id.tv_num));
        click(home.findViewById(R.id.tv_dianpu));
        RecyclerView shops = loaded(fragment(main, HomeShopFragment.class).getView(), R.id.recycler_view, 3);
        assertEquals("鲜果园", rowText(shops, 0, R.id.tv_title));
        // Row 1 is the second shop. Its shop screen must carry shopId 1002 as a string extra.
        clickRow(shops, 1);
        Activity shop = next(main);
        assertEquals("1002", shop.getIntent().getStringExtra("shopId"));
        // a category banner opens the goods of that category
        clickSlide(banner, 1);
        GoodsSpuActivity list = (GoodsSpuActivity) next(main);
        assertEquals("招牌红烧肉", rowText(loaded(list.getWindow().getDecorView(), R.id.recyclerView, 1), 0, R.id.tv_title));
    }

    // H2
    @Test
    public void searchGoodsAndShops() throws Exception {
        MainActivity main = main();
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_search));
        GlobalSearchActivity search = (GlobalSearchActivity) next(main);
        ViewGroup hot = search.findViewById(R.id.item_hot);
        // The hot keywords are inflated as children of item_hot, and five of them mark the load as
        // done.
        await("hot keywords", () -> hot.getChildCount() == 5);
        TextView button = search.findViewById(R.id.tv_search);
        // While the search field is empty, the button reads 取消. Text in the field turns it into
        // 搜索, as checked below.
        assertEquals("取消", text(button));
        // Tapping a hot keyword both records it as the only history entry and opens that keyword's
        // goods list.
        click(hot.getChildAt(0));
        assertEquals("[车厘子]", texts(search.findViewById(R.id.item_history)).toString());
        GoodsSpuActivity goods = (GoodsSpuActivity) next(search);
        RecyclerView found = loaded(goods.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertEquals(1, data(found).size());
        assertEquals("智利车厘子 JJ级 1斤", rowText(found, 0, R.id.tv_title));

        // The tab strip is the tab layout's first child. Its child 1 is the second tab, whose
        // results appear in HomeShopFragment.
        click(((ViewGroup) ((ViewGroup) search.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        ((TextView) search.findViewById(R.id.ed_search)).setText("私厨");
        assertEquals("搜索", text(button));
        click(button);
        RecyclerView shops = loaded(fragment(search, HomeShopFragment.class).getView(), R.id.recycler_view, 1);
        assertEquals("阿杰私厨", rowText(shops, 0, R.id.tv_title));
        // Once results are shown, the screen's default content is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.view_normal).getVisibility());

        // an empty search cancels
        ((TextView) search.findViewById(R.id.ed_search)).setText("");
        click(button);
        // Tapping the button with an empty field finishes the search screen instead of searching.
        assertTrue(search.isFinishing());
    }

    // H4
    @Test
    public void browseACategorysShopsAdsAndSubcategories() throws Exception {
        MainActivity main = main();
        View home = fragment(main, HomeFragment.class).getView();
        // The first category slot is filled only after the home data arrives, so the test waits
        // for its title before tapping it.
        await("categories", () -> "生鲜".equals(text(home.findViewById(R.id.ll_class_01).findViewById(R.id.tv_title))));
        click(home.findViewById(R.id.ll_class_01));
        GoodsClassifyActivity classify = (GoodsClassifyActivity) next(main);
        RecyclerView shops = loaded(classify.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertEquals("[鲜果园]", shopNames(shops));
        Banner banner = classify.findViewById(R.id.banner);
        await("the category's ads", () -> slides(banner) == 1);
        // its "category" ad lists the goods of the category it links to (水果)
        clickSlide(banner, 0);
        GoodsSpuActivity fruit = (GoodsSpuActivity) next(classify);
        // Both the wait (at least 2) and the exact size must hold, so a third item would fail the
        // test.
        assertEquals(2, data(loaded(fruit.getWindow().getDecorView(), R.id.recyclerView, 2)).size());
        // a sub-category of the grid
        RecyclerView grid = (RecyclerView) ((android.support.v4.view.ViewPager) classify.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals("蔬菜", rowText(grid, 1, R.id.tv_title));
        clickRow(grid, 1);
        GoodsSpuActivity greens = (GoodsSpuActivity) next(classify);
        assertEquals("有机小白菜 500g", rowText(loaded(greens.getWindow().getDecorView(), R.id.recyclerView, 1), 0, R.id.tv_title));
    }

    static String shopNames(RecyclerView shops) {
        List<String> names = new ArrayList<>();
        // One entry per data item, taken from each drawn row. List.toString gives the "[a, b]"
        // form that the tests compare with literals.
        for (int i = 0; i < data(shops).size(); i++) names.add(rowText(shops, i, R.id.tv_title));
        return names.toString();
    }

    // H5
    @Test
    public void promotionLists() throws Exception {
        MainActivity main = main();
        // The flash-sale image on home opens the promotion list.
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_xsth));
        ActivityCenterListActivity promo = (ActivityCenterListActivity) next(main);
        RecyclerView list = loaded(promo.getWindow().getDecorView(), R.id.recycler_view, 3);
        assertEquals(3, data(list).size());
        View first = row(list, 0);
        assertEquals("智利车厘子 JJ级 1斤", text(first.findViewById(R.id.tv_title)));
        assertEquals("￥59.00", text(first.findViewById(R.id.tv_price)));
        assertEquals("￥79.00", text(first.findViewById(R.id.tv_price_old)));
        // sales move with other tests' orders: shown as the stand-in counts them, a whole percentage without ".0"
        HomeGoodsModel goods = (HomeGoodsModel) data(list).get(0);
        // The cast to int drops the fraction, for example 42.7 becomes "42%".
        assertEquals((int) goods.getSoldProgress() + "%", text(first.findViewById(R.id.tv_progress)));
        assertEquals("已抢" + goods.getSoldTotal() + "件", text(first.findViewById(R.id.tv_has_sold)));
    }

    // H3
    @Test
    public void goodsListOfAShopWithSortAndKeyword() throws Exception {
        MainActivity main = main();
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_dianpu));
        // Row 2 is the third shop, the same shopId 1003 list that HomeRulesTest opens directly.
        clickRow(loaded(fragment(main, HomeShopFragment.class).getView(), R.id.recycler_view, 3), 2);
        Activity shop = next(main);
        click(shop.findViewById(R.id.tv_search));
        GoodsSpuActivity list = (GoodsSpuActivity) next(shop);
        RecyclerView goods = loaded(list.getWindow().getDecorView(), R.id.recyclerView, 3);
        // One tap on the price tab gives the ascending price order.
        click(list.findViewById(R.id.ll_money));
        await("by price", () -> "[快充数据线 1.5米, 天然洗衣液 2kg, 纯棉短袖T恤]".equals(goodsNames(goods)));
        TextView search = list.findViewById(R.id.et_search);
        search.setText("T恤");
        // Submits the keyword the way the keyboard's search key would. The same RecyclerView is
        // then polled until it holds only the matching goods.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await("the keyword's goods", () -> "[纯棉短袖T恤]".equals(goodsNames(goods)));
    }

    static String goodsNames(RecyclerView goods) {
        List<String> names = new ArrayList<>();
        // Binds a row for each item, so each call inside an await rereads titles after a new sort
        // or search.
        for (int i = 0; i < data(goods).size(); i++) names.add(rowText(goods, i, R.id.tv_title));
        return names.toString();
    }

    /** Home's address label, after the location permission is granted as the system asks for it. */
    static TextView addressLabel(MainActivity main) {
        // Needs main to have asked for a permission already, otherwise asked is null.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        return fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_address);
    }

    // H6
    @Test
    public void chooseTheCity() throws Exception {
        MainActivity main = main();
        // The login happens after home is shown, so the address screen opens for a logged-in user.
        loginAs(newPhone());
        click(addressLabel(main));
        Activity address = next(main);
        assertTrue(address instanceof SelectAddressActivity);
        // tv_name on the address screen opens the city picker.
        click(address.findViewById(R.id.tv_name));
        Activity city = next(address);
        View hot = city.findViewById(R.id.city_view);
        click(findText((ViewGroup) hot, "广州市"));
        assertTrue(city.isFinishing());
        // The picker finishing does not resume main in Robolectric. backTo does that, so home can
        // show the chosen city.
        backTo(main);
        assertEquals("广州市", text(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_address)));
        // The chosen city is also kept in LocationService's cache as its area id.
        assertEquals("440100", LocationService.getInstance().getCacheData().getAreaId());
    }

    /** The user comes back to a screen that others covered. */
    static void backTo(Activity screen) {
        android.app.Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming runs main's onResume work the way a return from another screen
        // would. idle() then runs whatever that work posted.
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnResume(screen);
        idle();
    }

    static View findText(ViewGroup group, String text) {
        // Depth-first search that returns the first TextView with exactly this text, or null if
        // none matches. A null result makes the caller's click fail.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(text(child))) return child;
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A fix as the AMap SDK reports it. */
    static AMapLocation fix(double lat, double lon, String district, String address) {
        // Province and city are fixed to 广东省 and 深圳市. Only the coordinates, district and address
        // vary between callers.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        fix.setDistrict(district);
        fix.setAddress(address);
        return fix;
    }

    // H7
    @Test
    public void chooseTheLocationForHome() throws Exception {
        MainActivity main = main();
        // The fix is set before permission is granted, so home and the address screen both start
        // from this spot in 南山区.
        LocationService.getInstance().setLocation(fix(22.54, 113.95, "南山区", "广东省深圳市南山区科技园"));
        loginWithAddress();
        TextView label = addressLabel(main);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_dianpu));
        RecyclerView homeShops = loaded(fragment(main, HomeShopFragment.class).getView(), R.id.recycler_view, 3);
        click(label);
        Activity address = next(main);
        assertEquals("广东省深圳市南山区科技园", text(address.findViewById(R.id.tv_address)));
        // The nearby-shop list is filled from the fix. The first shop is shown at 0.0 km.
        RecyclerView nearby = loaded(address.getWindow().getDecorView(), R.id.recyclerview_02, 3);
        assertEquals("鲜果园", rowText(nearby, 0, R.id.tv_name));
        assertEquals("0.0 km", rowText(nearby, 0, R.id.tv_distance));
        // recyclerview_01 holds the user's saved addresses. Row 0 is the one loginWithAddress
        // stored, and choosing it closes the screen.
        clickRow(loaded(address.getWindow().getDecorView(), R.id.recyclerview_01, 1), 0);
        assertTrue(address.isFinishing());
        // Home's shop list reloads for the chosen address, so another shop comes first.
        await("home shops from the chosen address", () -> "阿杰私厨".equals(rowText(homeShops, 0, R.id.tv_title)));
        assertEquals("0.0 km", rowText(homeShops, 0, R.id.tv_address_distance));
    }

    /** Logs in as a new user with a delivery address beside shop 1002; the user's token. */
    static String loginWithAddress() throws Exception {
        String phone = newPhone();
        String token = loginAs(phone);
        // The address is posted through the backend API with coordinates near shop 1002. The
        // response is not checked.
        BackendProcess.post("api/address/update", "token=" + token + "&man=张三&phone=" + phone
                + "&province=广东省&city=深圳市&district=福田区&address=华强北路1号&lan=22.545&lon=114.085");
        return token;
    }

    // H8
    @Test
    public void scanAShopPayCode() throws Exception {
        MainActivity main = main();
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_saoyisao));
        // The scan button starts a screen for a result. Its intent is launched here directly, and
        // the same intent is used to return the result.
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity capture = launch(scanner);
        // The capture screen's content root holds a form: child 0 is the text field and child 1 is
        // the submit control.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("shuangpcapp://shop/pay?shopId=1002");
        click(form.getChildAt(1));
        // The capture screen's result is passed back to main as the system would deliver it. main
        // then opens ShopPayActivity for the scanned shop.
        shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Activity pay = next(main);
        assertTrue(pay instanceof ShopPayActivity);
        await("the shop", () -> "阿杰私厨".equals(text(pay.findViewById(R.id.tv_name))));
    }

    // H9
    @Test
    public void myCodes() throws Exception {
        MainActivity main = main();
        View home = fragment(main, HomeFragment.class).getView();
        List<String> opened = new ArrayList<>();
        // The popup is opened again before each item, and the started screens are recorded in the
        // order of this array.
        for (int item : new int[]{R.id.tv_01, R.id.tv_03, R.id.tv_04}) {
            click(home.findViewById(R.id.iv_erweima));
            click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
            opened.add(next(main).getClass().getSimpleName());
        }
        assertEquals("[CommonCodeFukuanActivity, CommonCodeShareActivity, CommonCodeQuhuoActivity]", opened.toString());
    }

    // H10
    @Test
    public void deepLinksToAShopShareAndAShopPay() throws Exception {
        // Keeps the "token=" prefix so the same string can serve as a whole request body later.
        String sharerToken = "token=" + loginAs(newPhone());
        // The share link is the shareCode in the data object of the shop response.
        String link = JsonParser.parseString(BackendProcess.post("api/shop/get", "shopId=1001&" + sharerToken))
                .getAsJsonObject().getAsJsonObject("data").get("shareCode").getAsString();
        // A second new user becomes the visitor who opens the sharer's link.
        loginAs(newPhone());
        // a link comes from outside the app: none of its screens is resumed
        ParentActivity.mActivity = null;
        Activity schema = launch(link(link));
        // The link screen starts ShopGoodsActivity for shop 1001, and awaitStarted waits for it.
        assertEquals("1001", awaitStarted(schema, ShopGoodsActivity.class).getIntent().getStringExtra("shopId"));
        // the visitor joins the sharer's promoted people
        assertTrue(BackendProcess.post("api/promote/members", sharerToken).contains(UserManager.getUser().getName()));

        // Cleared again, so the pay link also arrives as if from outside the app.
        ParentActivity.mActivity = null;
        Activity pay = launch(link("shuangpcapp://shop/pay?shopId=1003"));
        assertEquals("1003", next(pay).getIntent().getStringExtra("shopId"));
        // a promoter's invitation (their share URL) opens the app too
        link("shuangpcapp://main/register?promote_type=user&shareUserId=1");
    }

    /** The screen the system opens a link with: the manifest must send it to CommonSchemaActivity. */
    static Intent link(String uri) {
        // Built the way a browser sends a link: a VIEW action with the BROWSABLE category.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the package manager, so the assert checks the manifest's intent
        // filters.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name;
        assertEquals(CommonSchemaActivity.class.getName(), name);
        // An explicit class is set so launch() starts the activity that was resolved.
        return open.setClassName(RuntimeEnvironment.getApplication(), name);
    }
}
