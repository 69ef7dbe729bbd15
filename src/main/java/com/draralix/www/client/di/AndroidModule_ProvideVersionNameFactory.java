/*
 * Dagger Factory for the @ClientVersionName string. Each call to get pulls a Context from
 * contextProvider and asks AndroidModule for the version name. The result is not cached, so each
 * call repeats the PackageManager lookup.
 */
package com.draralix.www.client.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideVersionNameFactory implements Factory<String> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideVersionNameFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    String provided = module.provideVersionName(contextProvider.get());
    // A null result throws NullPointerException. provideVersionName maps null to an empty string,
    // so this check never trips on that path.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideVersionNameFactory(module, contextProvider);
  }
}
