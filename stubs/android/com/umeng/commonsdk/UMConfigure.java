package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK (analytics). The served jar (com.umeng.umsdk:common) can't load
 * on a JVM: its classes lack the stack maps the verifier needs. Analytics has nowhere to report
 * here, so init only records that it ran.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
