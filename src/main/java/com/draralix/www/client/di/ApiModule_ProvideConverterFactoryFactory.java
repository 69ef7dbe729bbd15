/*
 * Supplies a Retrofit Converter.Factory on demand: each get() first asks the Gson provider for an
 * instance, then passes it to the module's provideConverterFactory. create() only wraps the module
 * and provider, so nothing is built until get() runs.
 */
package com.draralix.www.client.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiModule module;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideConverterFactoryFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    Converter.Factory provided = module.provideConverterFactory(gsonProvider.get());
    // A null from the module becomes a NullPointerException here rather than a null handed to
    // whoever asked.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Converter.Factory> create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }
}
