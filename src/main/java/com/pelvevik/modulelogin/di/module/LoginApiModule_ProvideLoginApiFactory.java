/*
 * Wraps LoginApiModule.provideLoginApi as an injectable factory. Each get resolves a ReceptionApi,
 * passes it to the module to build the login service, and checks the result for null. The factory
 * itself keeps no instance, so single-instance behavior relies on the scoped component around it.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginApiModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final LoginApiModule module;

  /**
   * Resolved on every get, so unless ReceptionApi is scoped, each call may build its client from a
   * fresh ReceptionApi.
   */
  private final Provider<ReceptionApi> restApiProvider;

  public LoginApiModule_ProvideLoginApiFactory(
      LoginApiModule module, Provider<ReceptionApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public LoginApi get() {
    // Builds a new Retrofit service on each call.
    return provideLoginApi(module, restApiProvider.get());
  }

  public static LoginApiModule_ProvideLoginApiFactory create(
      LoginApiModule module, Provider<ReceptionApi> restApiProvider) {
    return new LoginApiModule_ProvideLoginApiFactory(module, restApiProvider);
  }

  public static LoginApi provideLoginApi(LoginApiModule instance, ReceptionApi rest) {
    // A null service from the module ends in an exception instead of a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(rest));
  }
}
