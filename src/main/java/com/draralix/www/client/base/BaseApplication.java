/*
 * Application entry that sets up process-wide state in onCreate. It stores the static instance for
 * getApp, starts the storage and utility libraries, and builds the Dagger component that injects
 * httpManager. It also initialises the app's helper singletons and global config, and registers a
 * network receiver. getApp and getComponent return null until onCreate has run.
 */
package com.draralix.www.client.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.Utils;
import com.draralix.www.client.app.GlobalConfig;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.broadcast.NetWorkStateReceiver;
import com.draralix.www.client.di.AndroidModule;
import com.draralix.www.client.di.ApplicationComponent;
import com.draralix.www.client.di.DaggerApplicationComponent;
import com.draralix.www.client.utils.alibaba.AlibabaUtils;
import com.draralix.www.client.utils.alibaba.AliyunUtils;
import com.draralix.www.client.utils.pay.PayUtils;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

/**
 * 全局Application：构建Dagger组件并完成各模块的初始化
 */
public class BaseApplication extends Application {

    private static BaseApplication app;
    private ApplicationComponent component;
    @Inject public HttpManager httpManager;

    public static BaseApplication getApp() {
        return app;
    }

    public static BaseApplication from(Context context) {
        // Casts the application context, so this throws ClassCastException if the process runs
        // another Application class.
        return (BaseApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup step, so code those steps run can already reach the app
        // through getApp, as LocationService.newClient does.
        app = this;
        Hawk.init(this).build();
        Utils.init(this);
        component = DaggerApplicationComponent.builder()
                .androidModule(new AndroidModule(this))
                .build();
        // inject fills httpManager from the component, so it must come after build.
        component.inject(this);
        AlibabaUtils.getInstance().init(this);
        AliyunUtils.init(this);
        PayUtils.init(this);
        GlobalConfig.init();
        //监听网络变化
        registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public ApplicationComponent getComponent() {
        return component;
    }
}
