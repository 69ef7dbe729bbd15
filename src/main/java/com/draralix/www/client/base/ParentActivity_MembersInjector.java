/*
 * Fills ParentActivity's injected fields. It runs the RxAppCompatActivity supertype injector
 * first, then assigns toastHelper, then calls the single ApiService provider twice, once for
 * apiService and once for userService. A null instance throws NullPointerException before any
 * provider is used.
 */
package com.draralix.www.client.base;

import com.draralix.www.client.app.data.api.service.ApiService;
import com.draralix.www.client.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
  private final MembersInjector<RxAppCompatActivity> supertypeInjector;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<ApiService> apiServiceAndUserServiceProvider;

  public ParentActivity_MembersInjector(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceAndUserServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.toastHelperProvider = toastHelperProvider;
    this.apiServiceAndUserServiceProvider = apiServiceAndUserServiceProvider;
  }

  @Override
  public void injectMembers(ParentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.toastHelper = toastHelperProvider.get();
    instance.apiService = apiServiceAndUserServiceProvider.get();
    // A second get() on the same provider, so userService is the same object as apiService only if
    // that provider returns one shared instance.
    instance.userService = apiServiceAndUserServiceProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ParentActivity> create(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceAndUserServiceProvider) {
    return new ParentActivity_MembersInjector(supertypeInjector, toastHelperProvider, apiServiceAndUserServiceProvider);
  }
}
