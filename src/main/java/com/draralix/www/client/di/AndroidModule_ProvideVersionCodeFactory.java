/*
 * Produces the version code as a boxed Integer by handing the provided Context to the module. The
 * component wraps this factory in a ScopedProvider, so the module is asked only once per
 * component.
 */
package com.draralix.www.client.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideVersionCodeFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    Integer provided = module.provideVersionCode(contextProvider.get());
    // Because the result is a boxed Integer, the module can return null, and that case is rejected
    // here.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideVersionCodeFactory(module, contextProvider);
  }
}
