/*
 * Assembles Retrofit for Dagger by resolving an OkHttpClient and then a converter factory from
 * their providers, and passing both to the module. Both dependencies are resolved on each get()
 * before the module runs; the component's scoped wrapper limits that to the first call.
 */
package com.draralix.www.client.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit provided =
        module.provideRetrofit(okHttpClientProvider.get(), converterFactoryProvider.get());
    // A null Retrofit would break ApiService creation further down, so the failure surfaces here
    // as a NullPointerException instead.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, converterFactoryProvider);
  }
}
