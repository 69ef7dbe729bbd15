/*
 * Provides the OkHttpClient, marked @ApplicationScope, with separate connect, read and write
 * timeouts and two interceptors added in a fixed order.
 */
package com.draralix.www.client.di;

import android.content.Context;

import com.draralix.www.client.di.qualifier.ApplicationScope;
import com.draralix.www.client.di.qualifier.ClientVersionCode;
import com.draralix.www.client.di.qualifier.ClientVersionName;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module
public class NetworkModule {

    /**
     * Signing runs first, so the log shows the request as it is sent.
     */
    @Provides
    @ApplicationScope
    OkHttpClient provideOkHttpClient(Context context, @ClientVersionName String versionName,
                                     @ClientVersionCode Integer versionCode) {
        // Each timeout is set on its own: a connect that stalls fails after 15 seconds, while
        // reads and writes may wait up to 30.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpParamInterceptor())
                .addInterceptor(new LogInterceptor())
                .build();
    }
}
