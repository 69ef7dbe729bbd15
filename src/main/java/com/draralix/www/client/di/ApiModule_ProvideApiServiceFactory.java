/*
 * Dagger Factory for ApiService. Each call to get takes a Retrofit from retrofitProvider and
 * passes it to ApiModule.provideApiService. The factory keeps no result between calls.
 */
package com.draralix.www.client.di;

import com.draralix.www.client.app.data.api.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    ApiService provided = module.provideApiService(retrofitProvider.get());
    // A null from the module is rejected with NullPointerException instead of being handed to
    // callers that expect a non-null service.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that returns a new factory wrapping the given module and Retrofit provider.
   */
  public static Factory<ApiService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
