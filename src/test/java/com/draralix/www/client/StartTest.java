package com.draralix.www.client;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draralix.www.client.app.service.MainService;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: S1 the agreement on first launch, S2 MainActivity's tabs, badges and exit. */
public class StartTest extends AppTest {

    /** S1: "同意" goes on at once and is remembered, so the next launch shows no dialog. */
    @Test
    public void agreeingGoesOnAndIsRemembered() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = lastDialog();
        assertEquals("服务协议和隐私政策", text(dialog.findViewById(R.id.dialog_title)));
        click(dialog.findViewById(R.id.button_confirm));
        assertTrue(next(splash) instanceof MainActivity);

        int shown = ShadowDialog.getShownDialogs().size();
        SplashActivity again = launch(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(next(again) instanceof MainActivity);
    }

    /** S1: "暂不使用" goes on after the splash second without storing the choice. */
    @Test
    public void notNowGoesOnButAsksAgain() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        click(lastDialog().findViewById(R.id.button_cancel));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(next(splash) instanceof MainActivity);

        Dialog first = lastDialog();
        launch(SplashActivity.class);
        assertTrue(lastDialog() != first && lastDialog().isShowing());
    }

    /** S2: the tabs switch pages, the badges follow the cart and the unread chat, back twice exits. */
    @Test
    public void tabsBadgesAndExit() throws Exception {
        String token = loginAs(newPhone());
        BackendProcess.post("api/cart/add", "token=" + token + "&skuId=101&num=2");
        BackendProcess.post("api/cs_msg/create", "token=" + token + "&authRole=user&shopId=1001&content=你好&contentType=text");
        String session = BackendProcess.post("api/cs_session/list", "token=" + token + "&authRole=user&page=1&pageLimit=10")
                .replaceAll("(?s).*\"csSessionId\":\"(\\d+)\".*", "$1");
        BackendProcess.post("stub/cs_reply", "csSessionId=" + session + "&content=在的");

        MainActivity main = launch(MainActivity.class);
        // the video tab is the centre button over rb_03
        int[] tabs = {R.id.rb_01, R.id.rb_02, R.id.iv_video, R.id.rb_04, R.id.rb_05};
        int[] labels = {R.id.rb_01, R.id.rb_02, R.id.rb_03, R.id.rb_04, R.id.rb_05};
        for (int page = tabs.length - 1; page >= 0; page--) {
            click(main.findViewById(tabs[page]));
            assertEquals(page, main.mBinding.viewPager.getCurrentItem());
            // the open tab's label is red, the others grey (MainActivity leaves rb_03 unchecked)
            for (int i = 0; i < labels.length; i++) {
                assertEquals(i == page && i != 2 ? 0xFFF54D3D : 0xFF666666,
                        ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            }
        }
        // a tap on the label "视频" at the foot of its cell, beside the icon, opens the video page too
        View cell = main.mBinding.rb03;
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, at[0] + 2, at[1] + cell.getHeight() - 2, 0));
        }
        idle();
        assertEquals(2, main.mBinding.viewPager.getCurrentItem());
        click(main.mBinding.rb04);
        await("the cart badge", () -> main.mBinding.tvNum.getVisibility() == View.VISIBLE);
        assertEquals("2", text(main.mBinding.tvNum));
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        await("the message badge", () -> main.mBinding.tvMsgNum.getVisibility() == View.VISIBLE);
        assertEquals("1", text(main.mBinding.tvMsgNum));

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        service.destroy();
    }
}
