package com.draralix.www.client;

import android.app.Activity;
import android.app.Dialog;

import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.ui.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S1: the agreement on first launch, then MainActivity. */
public class StartTest extends AppTest {

    @Test
    public void agreeingGoesOnAndIsRemembered() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = lastDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务协议和隐私政策", text(dialog.findViewById(R.id.dialog_title)));
        click(dialog.findViewById(R.id.button_confirm));
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);

        SplashActivity again = launch(SplashActivity.class);
        assertTrue(lastDialog() == dialog);
    }
}
