/*
 * Supplies a ToastHelper by fetching a Context from its provider on each get() and passing it to
 * the module's provideToastHelper. A null from the module is rejected with NullPointerException.
 * create() only pairs the module with the provider and builds nothing.
 */
package com.draralix.www.client.di;

import android.content.Context;

import com.draralix.www.client.utils.ToastHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilsModule_ProvideToastHelperFactory implements Factory<ToastHelper> {
  private final UtilsModule module;
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideToastHelperFactory(
      UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastHelper get() {
    ToastHelper provided = module.provideToastHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ToastHelper> create(
      UtilsModule module, Provider<Context> contextProvider) {
    return new UtilsModule_ProvideToastHelperFactory(module, contextProvider);
  }
}
