/*
 * Fills TFragment's injected fields: it runs the RxFragment supertype injector first, then assigns
 * toastHelper and apiService from their own providers. A null instance is rejected with
 * NullPointerException before any provider is used.
 */
package com.draralix.www.client.base;

import com.draralix.www.client.app.data.api.service.ApiService;
import com.draralix.www.client.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TFragment_MembersInjector implements MembersInjector<TFragment> {
  private final MembersInjector<RxFragment> supertypeInjector;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<ApiService> apiServiceProvider;

  public TFragment_MembersInjector(
      MembersInjector<RxFragment> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.toastHelperProvider = toastHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(TFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so base-class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.toastHelper = toastHelperProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<TFragment> create(
      MembersInjector<RxFragment> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    return new TFragment_MembersInjector(supertypeInjector, toastHelperProvider, apiServiceProvider);
  }
}
