/*
 * Supplies an AssetManager to Dagger. It first pulls a Context from the injected provider and then
 * passes it to the module's method. The context is fetched again on every get(), so any caching
 * depends on how that provider is wrapped.
 */
package com.draralix.www.client.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAssetManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    AssetManager provided = module.provideAssetManager(contextProvider.get());
    // A null from the module is rejected here instead of being passed on, which keeps the
    // non-nullable contract of the provider.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssetManager> create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAssetManagerFactory(module, contextProvider);
  }
}
