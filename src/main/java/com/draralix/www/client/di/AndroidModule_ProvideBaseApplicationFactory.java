/*
 * Exposes the module's BaseApplication instance through Dagger's Factory interface and delegates
 * to the module on every get(), with no caching of its own.
 */
package com.draralix.www.client.di;

import com.draralix.www.client.base.BaseApplication;

import dagger.internal.Factory;

public final class AndroidModule_ProvideBaseApplicationFactory
    implements Factory<BaseApplication> {
  private final AndroidModule module;

  public AndroidModule_ProvideBaseApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    BaseApplication provided = module.provideBaseApplication();
    // A null application aborts injection with a NullPointerException rather than handing null to
    // dependents.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseApplication> create(AndroidModule module) {
    return new AndroidModule_ProvideBaseApplicationFactory(module);
  }
}
