/*
 * Wraps ImApiModule.provideImApi as a Factory. Each get() pulls a fresh ReceptionApi from its
 * provider and routes the call through the static provideImApi helper, so every path to an ImApi
 * goes through the same null check.
 */
package com.pelvevik.moduleim.di.module;

import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.moduleim.api.ImApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImApiModule_ProvideImApiFactory implements Factory<ImApi> {
  private final ImApiModule module;

  private final Provider<ReceptionApi> restApiProvider;

  public ImApiModule_ProvideImApiFactory(ImApiModule module, Provider<ReceptionApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public ImApi get() {
    return provideImApi(module, restApiProvider.get());
  }

  public static ImApiModule_ProvideImApiFactory create(ImApiModule module, Provider<ReceptionApi> restApiProvider) {
    return new ImApiModule_ProvideImApiFactory(module, restApiProvider);
  }

  public static ImApi provideImApi(ImApiModule instance, ReceptionApi restApi) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null ImApi.
    return Preconditions.checkNotNullFromProvides(instance.provideImApi(restApi));
  }
}
