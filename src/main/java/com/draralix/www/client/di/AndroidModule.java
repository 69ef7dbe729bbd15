/*
 * Dagger module that supplies the application object, its context and asset manager, and the app's
 * version name and code under separate qualifiers. The context provider feeds the other three
 * context-based providers. The version values come from a PackageManager lookup on the app's own
 * package, with fixed fallbacks when the lookup fails.
 */
package com.draralix.www.client.di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.draralix.www.client.base.BaseApplication;
import com.draralix.www.client.di.qualifier.ApplicationScope;
import com.draralix.www.client.di.qualifier.ClientVersionCode;
import com.draralix.www.client.di.qualifier.ClientVersionName;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {

    /**
     * The application passed in when the module is built. Every provider here draws on it,
     * directly or through its context.
     */
    private final BaseApplication application;

    public AndroidModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @ApplicationScope
    Context provideApplicationContext() {
        return application.getApplicationContext();
    }

    @Provides
    @ApplicationScope
    BaseApplication provideBaseApplication() {
        return application;
    }

    @Provides
    @ApplicationScope
    AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    @Provides
    @ApplicationScope
    @ClientVersionName
    String provideVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Falls back to an empty string when the lookup fails or the package has no version name,
        // so this method never returns null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Provides
    @ApplicationScope
    @ClientVersionCode
    Integer provideVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when the package info cannot be found. Otherwise the int versionCode is boxed
        // into an Integer.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Queries the app's own package with flags 0, and returns null only when
            // PackageManager reports that name as not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
