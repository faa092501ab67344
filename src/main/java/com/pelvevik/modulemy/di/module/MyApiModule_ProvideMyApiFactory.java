/*
 * Wraps a MyApiModule as a Factory of MyApi. get first pulls a ReceptionApi from restApiProvider,
 * then passes it with the module to the static provideMyApi.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulemy.api.MyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyApiModule_ProvideMyApiFactory implements Factory<MyApi> {
  private final MyApiModule module;

  private final Provider<ReceptionApi> restApiProvider;

  public MyApiModule_ProvideMyApiFactory(MyApiModule module, Provider<ReceptionApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public MyApi get() {
    return provideMyApi(module, restApiProvider.get());
  }

  public static MyApiModule_ProvideMyApiFactory create(
      MyApiModule module, Provider<ReceptionApi> restApiProvider) {
    return new MyApiModule_ProvideMyApiFactory(module, restApiProvider);
  }

  /**
   * Calls the module with an already obtained ReceptionApi and throws NullPointerException on a
   * null result. Nothing is cached, so each call builds a new MyApi.
   */
  public static MyApi provideMyApi(MyApiModule instance, ReceptionApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyApi(restApi));
  }
}
