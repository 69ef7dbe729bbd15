/*
 * Builds the HttpManager for Dagger by resolving ApiService from its provider and passing it to
 * the module, which wraps it in a new HttpManager. This factory caches nothing; the component's
 * ScopedProvider wrapper is what makes a single HttpManager per component.
 */
package com.draralix.www.client.di;

import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideHttpManagerFactory implements Factory<HttpManager> {
  private final ApiModule module;
  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvideHttpManagerFactory(
      ApiModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HttpManager get() {
    HttpManager provided = module.provideHttpManager(apiServiceProvider.get());
    // Null is refused so that injected HttpManager fields never hold null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpManager> create(
      ApiModule module, Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideHttpManagerFactory(module, apiServiceProvider);
  }
}
