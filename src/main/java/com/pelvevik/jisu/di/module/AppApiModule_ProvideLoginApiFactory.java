/*
 * Supplies AppApi instances to Dagger: get pulls a ReceptionApi from its provider and hands it to
 * AppApiModule.provideLoginApi, caching nothing itself, so each get call builds a new AppApi.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppApiModule_ProvideLoginApiFactory implements Factory<AppApi> {
  private final AppApiModule module;

  private final Provider<ReceptionApi> restApiProvider;

  public AppApiModule_ProvideLoginApiFactory(AppApiModule module,
      Provider<ReceptionApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public AppApi get() {
    return provideLoginApi(module, restApiProvider.get());
  }

  public static AppApiModule_ProvideLoginApiFactory create(AppApiModule module,
      Provider<ReceptionApi> restApiProvider) {
    return new AppApiModule_ProvideLoginApiFactory(module, restApiProvider);
  }

  /**
   * Used by get and callable without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the module method returns null.
   */
  public static AppApi provideLoginApi(AppApiModule instance, ReceptionApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(restApi));
  }
}
