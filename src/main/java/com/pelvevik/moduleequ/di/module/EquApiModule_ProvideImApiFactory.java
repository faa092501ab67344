/*
 * Produces EquApi instances for Dagger. Each get() first resolves a ReceptionApi from its
 * provider, then passes it to the module's builder method, and rejects a null result.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.moduleequ.api.EquApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EquApiModule_ProvideImApiFactory implements Factory<EquApi> {
  private final EquApiModule module;

  /**
   * Held as a Provider rather than a value, so ReceptionApi is only resolved when get() runs, not
   * when the factory is created.
   */
  private final Provider<ReceptionApi> restApiProvider;

  public EquApiModule_ProvideImApiFactory(EquApiModule module,
      Provider<ReceptionApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public EquApi get() {
    // Nothing is cached in this class; each get() builds a fresh EquApi, so any reuse depends on
    // whoever wraps this factory.
    return provideImApi(module, restApiProvider.get());
  }

  public static EquApiModule_ProvideImApiFactory create(EquApiModule module,
      Provider<ReceptionApi> restApiProvider) {
    return new EquApiModule_ProvideImApiFactory(module, restApiProvider);
  }

  public static EquApi provideImApi(EquApiModule module, ReceptionApi restApi) {
    return Preconditions.checkNotNullFromProvides(module.provideImApi(restApi));
  }
}
