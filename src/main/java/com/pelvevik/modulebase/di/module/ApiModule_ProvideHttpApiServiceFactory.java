/*
 * Dagger Factory for ApiModule.provideHttpApiService. get() takes a ReceptionApi from its provider
 * and passes it, with the held module, to the static provide method, which rejects a null result.
 */
package com.pelvevik.modulebase.di.module;

import com.pelvevik.modulebase.okhttp.HttpApiService;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideHttpApiServiceFactory implements Factory<HttpApiService> {
  private final ApiModule module;

  private final Provider<ReceptionApi> receptionApiProvider;

  public ApiModule_ProvideHttpApiServiceFactory(
      ApiModule module, Provider<ReceptionApi> receptionApiProvider) {
    this.module = module;
    this.receptionApiProvider = receptionApiProvider;
  }

  @Override
  public HttpApiService get() {
    // get() keeps no cache, so every call reaches the module method again; any single-instance
    // behaviour must come from whatever wraps this factory.
    return provideHttpApiService(module, receptionApiProvider.get());
  }

  public static ApiModule_ProvideHttpApiServiceFactory create(
      ApiModule module, Provider<ReceptionApi> receptionApiProvider) {
    return new ApiModule_ProvideHttpApiServiceFactory(module, receptionApiProvider);
  }

  public static HttpApiService provideHttpApiService(ApiModule instance, ReceptionApi receptionApi) {
    // checkNotNullFromProvides throws if the module returns null, because Dagger forbids null from
    // a @Provides method that is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpApiService(receptionApi));
  }
}
