/*
 * Implements the application component by wiring every binding once, in initialize(), into
 * providers that hold references to the providers they depend on. Each module binding is wrapped
 * in ScopedProvider, so the first get() builds the object and later calls return that same
 * instance for the life of this component. The inject methods delegate to members injectors, which
 * read those providers at call time. Instances are only obtained through Builder, which requires
 * an AndroidModule and creates the other modules when they are left unset.
 */
package com.draralix.www.client.di;

import android.content.Context;

import com.google.gson.Gson;
import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.service.ApiService;
import com.draralix.www.client.base.BaseApplication;
import com.draralix.www.client.base.BaseApplication_MembersInjector;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.base.ParentActivity_MembersInjector;
import com.draralix.www.client.base.TFragment;
import com.draralix.www.client.base.TFragment_MembersInjector;
import com.draralix.www.client.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ToastHelper> provideToastHelperProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<Integer> provideVersionCodeProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private MembersInjector<ParentActivity> parentActivityMembersInjector;

  private MembersInjector<TFragment> tFragmentMembersInjector;

  private Provider<HttpManager> provideHttpManagerProvider;

  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked the modules and
   * filled in defaults.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation order follows dependencies, because each provider must exist before another factory
   * captures it. For example, the OkHttp provider is created only after the context, version name
   * and version code providers. Nothing is built here; objects are created lazily on the first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Shared by the toast helper, version name, version code and OkHttp providers, so all of them
    // see the same cached Context.
    this.provideApplicationContextProvider =
        ScopedProvider.create(
            AndroidModule_ProvideApplicationContextFactory.create(builder.androidModule));

    this.provideToastHelperProvider =
        ScopedProvider.create(
            UtilsModule_ProvideToastHelperFactory.create(
                builder.utilsModule, provideApplicationContextProvider));

    this.provideVersionNameProvider =
        ScopedProvider.create(
            AndroidModule_ProvideVersionNameFactory.create(
                builder.androidModule, provideApplicationContextProvider));

    this.provideVersionCodeProvider =
        ScopedProvider.create(
            AndroidModule_ProvideVersionCodeFactory.create(
                builder.androidModule, provideApplicationContextProvider));

    // Resolving OkHttp for the first time triggers the context, version name and version code
    // providers upstream.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule,
                provideApplicationContextProvider,
                provideVersionNameProvider,
                provideVersionCodeProvider));

    this.provideGsonProvider =
        ScopedProvider.create(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    this.provideConverterFactoryProvider =
        ScopedProvider.create(
            ApiModule_ProvideConverterFactoryFactory.create(
                builder.apiModule, provideGsonProvider));

    // Retrofit draws on the OkHttp and Gson chain, and ApiService at the next step inherits both
    // through this provider.
    this.provideRetrofitProvider =
        ScopedProvider.create(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider));

    this.provideApiServiceProvider =
        ScopedProvider.create(
            ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideRetrofitProvider));

    // The noOp injector means nothing is injected at the superclass level. Activities receive the
    // toast helper and ApiService.
    this.parentActivityMembersInjector =
        ParentActivity_MembersInjector.create(
            MembersInjectors.<com.trello.rxlifecycle2.components.support.RxAppCompatActivity>noOp(),
            provideToastHelperProvider,
            provideApiServiceProvider);

    // Fragments get the same two providers as activities, so they share the same instances.
    this.tFragmentMembersInjector =
        TFragment_MembersInjector.create(
            MembersInjectors.<com.trello.rxlifecycle2.components.support.RxFragment>noOp(), provideToastHelperProvider, provideApiServiceProvider);

    // Created after ApiService because HttpManager is built from it. It is the only binding
    // injected into BaseApplication.
    this.provideHttpManagerProvider =
        ScopedProvider.create(
            ApiModule_ProvideHttpManagerFactory.create(
                builder.apiModule, provideApiServiceProvider));

    this.baseApplicationMembersInjector =
        BaseApplication_MembersInjector.create(
            MembersInjectors.<android.app.Application>noOp(), provideHttpManagerProvider);
  }

  @Override
  public void inject(ParentActivity mainActivity) {
    parentActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(TFragment mainFragment) {
    tFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    baseApplicationMembersInjector.injectMembers(baseApplication);
  }

  /**
   * Holds module instances until build(). Setters reject null immediately, so a missing module is
   * only detected when build() runs.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private UtilsModule utilsModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if AndroidModule was never supplied. The other three modules
     * are created with their no-argument constructors when left unset.
     */
    public ApplicationComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException("androidModule must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder androidModule(AndroidModule androidModule) {
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModule = networkModule;
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      if (utilsModule == null) {
        throw new NullPointerException("utilsModule");
      }
      this.utilsModule = utilsModule;
      return this;
    }
  }
}
