/*
 * Fills the injected members of a BaseApplication. injectMembers refuses a null instance, runs the
 * injector given for the Application supertype, then sets httpManager to whatever the HttpManager
 * provider returns at that moment. create only wraps the two dependencies in a new injector.
 */
package com.draralix.www.client.base;

import com.draralix.www.client.app.data.api.HttpManager;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<HttpManager> httpManagerProvider;

  public BaseApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector, Provider<HttpManager> httpManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited members are filled before this class's own field; a
    // provider failure leaves httpManager unset.
    supertypeInjector.injectMembers(instance);
    instance.httpManager = httpManagerProvider.get();
  }

  public static MembersInjector<BaseApplication> create(
      MembersInjector<Application> supertypeInjector, Provider<HttpManager> httpManagerProvider) {
    return new BaseApplication_MembersInjector(supertypeInjector, httpManagerProvider);
  }
}
