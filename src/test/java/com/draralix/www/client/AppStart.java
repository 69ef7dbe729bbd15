/*
 * Runs the app from its launcher screen under Robolectric, confirms the first-launch dialog,
 * follows the Intent that screen sends into MainActivity, and prints the bottom tabs, banner
 * images, visible category titles and loaded home goods. It uses the base class's launch, next,
 * click and await helpers plus two local ones: views walks a view tree collecting views of one
 * type, and homeGoods gathers goods items from every quick-adapter list in the window. Its only
 * checks are that a screen was started and that goods arrive before the wait times out.
 */
package com.draralix.www.client;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draralix.www.client.model.response.HomeGoodsModel;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.SplashActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the app from its launcher, SplashActivity, against the backend
 * stand-in. Agrees to the first-launch dialog, lands on MainActivity and prints what it shows.
 * Not a test of its own (surefire runs it only when named: mvn test -Dtest=AppStart).
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        // lastDialog returns the newest dialog Robolectric recorded, so the splash screen must
        // have shown one during setup or the calls below throw.
        Dialog dialog = lastDialog();
        say("启动页对话框: " + text(dialog.findViewById(R.id.dialog_title)) + " [" + text(dialog.findViewById(R.id.button_cancel))
                + "] [" + text(dialog.findViewById(R.id.button_confirm)) + "]  → 同意");
        click(dialog.findViewById(R.id.button_confirm));
        // next builds the screen from the Intent recorded by the confirm click and fails if none
        // was started.
        MainActivity main = (MainActivity) next(splash);
        // Goods come back from the network on other threads, so the main looper is pumped until at
        // least one goods item sits in an adapter.
        await("the home goods", () -> !homeGoods(main).isEmpty());

        List<String> tabs = new ArrayList<>();
        for (RadioButton tab : views(main.mBinding.rgGroup, RadioButton.class)) {
            tabs.add(tab.getText().toString());
        }
        say("MainActivity 底部标签: " + tabs);
        Banner banner = main.findViewById(R.id.banner);
        // The image list is read from the banner's private images field; if the library renames
        // it, getDeclaredField throws NoSuchFieldException.
        Field images = Banner.class.getDeclaredField("images");
        images.setAccessible(true);
        say("首页轮播图: " + images.get(banner));
        List<String> sorts = new ArrayList<>();
        for (TextView title : views(main.findViewById(R.id.ll_class), TextView.class)) {
            // Only visible tv_title views count, so hidden category slots inside ll_class are left
            // out.
            if (title.getId() == R.id.tv_title && title.getVisibility() == View.VISIBLE) {
                sorts.add(title.getText().toString());
            }
        }
        say("首页分类: " + sorts);
        for (HomeGoodsModel goods : homeGoods(main)) {
            say("首页商品: " + goods.getSpuName() + "  ￥" + goods.getPrice() + "  " + goods.getSoldTotal() + "人已购买");
        }
    }

    private static List<HomeGoodsModel> homeGoods(MainActivity main) {
        List<HomeGoodsModel> goods = new ArrayList<>();
        // Searches the whole decor view rather than one fragment; items of other types in those
        // adapters are skipped, and an empty result means nothing has loaded yet.
        for (RecyclerView list : views(main.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() instanceof BaseQuickAdapter) {
                for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    if (item instanceof HomeGoodsModel) {
                        goods.add((HomeGoodsModel) item);
                    }
                }
            }
        }
        return goods;
    }

    /**
     * Depth-first with the root first, then each child's matches in child order; for a RadioGroup
     * holding three RadioButtons it returns the three buttons in order.
     */
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void say(String line) {
        // The prefix sets these lines apart from other output in the test log.
        System.out.println("[app] " + line);
    }
}
