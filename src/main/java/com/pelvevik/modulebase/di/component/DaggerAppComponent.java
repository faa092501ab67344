/*
 * Implements AppComponent by giving each binding a factory wrapped in DoubleCheck, so each
 * accessor builds its object on the first call and returns that same instance afterwards. The
 * Builder collects the modules, requires AppModule, and creates default ApiModule and ImageModule
 * objects when none are given. build then runs initialize once.
 */
package com.pelvevik.modulebase.di.component;

import android.content.Context;

import com.pelvevik.modulebase.di.module.ApiModule;
import com.pelvevik.modulebase.di.module.ApiModule_ProvideRxBusFactory;
import com.pelvevik.modulebase.di.module.ImageModule;
import com.pelvevik.modulebase.di.module.ImageModule_ProvideImageLoaderFactory;
import com.pelvevik.modulebase.imageloader.GlideImageLoader_Factory;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulelogin.di.module.AppModule;
import com.pelvevik.modulelogin.di.module.AppModule_ProvideContextFactory;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulelogin.okhttp.ReceptionApi_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One provider per binding, all assigned in initialize and never changed afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RxBus> provideRxBusProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ReceptionApi> receptionApiProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private DaggerAppComponent(
      AppModule appModuleParam, ApiModule apiModuleParam, ImageModule imageModuleParam) {
    initialize(appModuleParam, apiModuleParam, imageModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Context and RxBus providers must exist before the ReceptionApi factory receives them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final ApiModule apiModuleParam,
      final ImageModule imageModuleParam) {
    this.provideRxBusProvider =
        DoubleCheck.provider(ApiModule_ProvideRxBusFactory.create(apiModuleParam));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    // ReceptionApi gets the cached providers, so any RxBus it obtains is the one rxBus() returns.
    this.receptionApiProvider =
        DoubleCheck.provider(
            ReceptionApi_Factory.create(provideContextProvider, provideRxBusProvider));
    // The Glide loader factory is passed unwrapped; caching applies only to the ImageLoader this
    // module produces.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            ImageModule_ProvideImageLoaderFactory.create(
                imageModuleParam, GlideImageLoader_Factory.create()));
  }

  @Override
  public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public ReceptionApi receptionApi() {
    return receptionApiProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private ImageModule imageModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Null modules are rejected here, when they are set, rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public AppComponent build() {
      // Throws when appModule was never set, since it has no default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // ApiModule and ImageModule fall back to instances built with their no-arg constructors.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      return new DaggerAppComponent(appModule, apiModule, imageModule);
    }
  }
}
