package com.draralix.www.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.draralix.www.client.app.service.LocationService;
import com.draralix.www.client.model.cache.UserManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its user does, under Robolectric, against the backend stand-in: screens are
 * started the way the app starts them (from the Intent the previous screen sent), and network
 * answers are waited for while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendProcess.ensureRunning();
    }

    /**
     * The app keeps state in statics (SPUtils' cached preferences, UserManager, EventBus's
     * subscribers, the last location fix) that outlive a test in Robolectric's sandbox: each test
     * starts as a fresh install.
     */
    @Before
    public void freshInstall() throws Exception {
        SPUtils.getInstance().clear();
        Field user = UserManager.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(null, null);
        UserManager.isManager = false;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        LocationService.location = null;
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that from started last, started as Android would start it. */
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return launch(intent);
    }

    /** Waits until from starts a screen of class cls (say after a network answer), and builds it. */
    protected static Activity awaitStarted(Activity from, Class<? extends Activity> cls) throws Exception {
        Intent[] found = new Intent[1];
        await(cls.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return launch(found[0]);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds (network answers arrive on other threads). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String expected) {
        await("toast " + expected, () -> expected.equals(lastToast()));
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A phone number no other test uses, so the stand-in's state of one test doesn't touch another's. */
    protected static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /**
     * Logs in as the app does after CodeLoginActivity (for tests whose job is not the login):
     * the stand-in's code login, the credentials in SPUtils, the profile loaded into UserManager.
     * Returns the token, for setting up the stand-in's state as another app or side would.
     */
    protected static String loginAs(String phone) throws Exception {
        BackendProcess.post("api/main/getPhoneCode", "phone=" + phone + "&countryCode=086");
        JsonObject data = JsonParser.parseString(BackendProcess.post("api/main/login",
                "phone=" + phone + "&code=" + BackendProcess.smsCode(phone) + "&countryCode=086"))
                .getAsJsonObject().getAsJsonObject("data");
        String token = data.get("token").getAsString();
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("secretKey", data.get("secretKey").getAsString());
        UserManager.loadData();
        await("the user's profile", () -> phone.equals(UserManager.getUser().getPhone()));
        return token;
    }
}
