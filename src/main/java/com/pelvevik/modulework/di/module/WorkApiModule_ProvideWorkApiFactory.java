/*
 * Supplies WorkApi to Dagger by combining a WorkApiModule with a Provider of ReceptionApi. The
 * ReceptionApi is fetched from its provider only when get() runs, not when the factory is built,
 * then passed with the module to the static provideWorkApi, which calls the module and throws if
 * it returns null.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulework.api.WorkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkApiModule_ProvideWorkApiFactory implements Factory<WorkApi> {
  private final WorkApiModule module;

  private final Provider<ReceptionApi> restApiProvider;

  public WorkApiModule_ProvideWorkApiFactory(
      WorkApiModule module, Provider<ReceptionApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public WorkApi get() {
    return provideWorkApi(module, restApiProvider.get());
  }

  public static WorkApiModule_ProvideWorkApiFactory create(
      WorkApiModule module, Provider<ReceptionApi> restApiProvider) {
    return new WorkApiModule_ProvideWorkApiFactory(module, restApiProvider);
  }

  public static WorkApi provideWorkApi(WorkApiModule instance, ReceptionApi receptionApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkApi(receptionApi));
  }
}
