package com.draralix.www.client;

import android.app.Application;

import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The manifest names BaseApplication, and its component hands the screens their HttpManager. */
@RunWith(RobolectricTestRunner.class)
public class AppWiringTest {

    @Test
    public void applicationBuildsItsComponent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertSame(app, BaseApplication.getApp());
        assertNotNull(HttpManager.getInstance().getDataApi());
    }
}
