/*
 * Produces the OkHttpClient by pulling a Context, a version name and a version code from three
 * providers on every get() and passing them, in that order, to the module's provideOkHttpClient.
 * The factory holds only the module and the providers and keeps no built client, and a null result
 * from the module is turned into a NullPointerException.
 */
package com.draralix.www.client.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> versionNameProvider;
  private final Provider<Integer> versionCodeProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three provider gets run before the module is called, so a failure in any of them
    // surfaces here before a client is built.
    OkHttpClient provided =
        module.provideOkHttpClient(
            contextProvider.get(), versionNameProvider.get(), versionCodeProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module, contextProvider, versionNameProvider, versionCodeProvider);
  }
}
