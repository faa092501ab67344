/*
 * Wraps ApiModule.provideHttpApiService as an injectable factory. It pulls a ReceptionApi from its
 * provider and passes it to the module method. It does not cache the result, so any
 * single-instance behavior comes from the component that holds this factory.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulebase.okhttp.HttpApiService;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideHttpApiServiceFactory
    implements Factory<HttpApiService> {
  private final ApiModule module;

  /**
   * Resolved again on every get call, so a new ReceptionApi reaches the module method unless that
   * binding is itself scoped.
   */
  private final Provider<ReceptionApi> receptionApiProvider;

  public ApiModule_ProvideHttpApiServiceFactory(ApiModule module,
      Provider<ReceptionApi> receptionApiProvider) {
    this.module = module;
    this.receptionApiProvider = receptionApiProvider;
  }

  @Override
  public HttpApiService get() {
    // Each call builds a new Retrofit service, so callers that need one shared service must go
    // through a scoped holder.
    return provideHttpApiService(module, receptionApiProvider.get());
  }

  public static ApiModule_ProvideHttpApiServiceFactory create(ApiModule module,
      Provider<ReceptionApi> receptionApiProvider) {
    return new ApiModule_ProvideHttpApiServiceFactory(module, receptionApiProvider);
  }

  public static HttpApiService provideHttpApiService(ApiModule instance,
      ReceptionApi reception) {
    // A null return from the module method fails here with an exception rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpApiService(reception));
  }
}
