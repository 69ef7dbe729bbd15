/*
 * Declares the application-scoped networking chain. A default Gson feeds a Gson converter factory,
 * which together with the injected OkHttpClient builds one Retrofit bound to the ApiConfig base
 * URL. Retrofit then creates the ApiService proxy, which HttpManager wraps. Every binding is
 * @ApplicationScope, so all consumers share the same instances.
 */
package com.draralix.www.client.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draralix.www.client.app.data.api.ApiConfig;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.service.ApiService;
import com.draralix.www.client.di.qualifier.ApplicationScope;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Provides
    @ApplicationScope
    Gson provideGson() {
        // A builder with no options behaves like new Gson(). Any setting added here changes JSON
        // conversion for every ApiService call.
        Gson gson = new GsonBuilder()
                .create();
        return gson;
    }

    @Provides
    @ApplicationScope
    Converter.Factory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @ApplicationScope
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        // The RxJava2 adapter lets ApiService methods return RxJava 2 types. Interceptors come
        // with the injected OkHttpClient, not from this module.
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.MALL_API)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @ApplicationScope
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
    @Provides
    @ApplicationScope
    HttpManager provideHttpManager(ApiService apiService){
       return new HttpManager(apiService);
    }
}
