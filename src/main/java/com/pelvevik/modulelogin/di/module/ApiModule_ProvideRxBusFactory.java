/*
 * Exposes ApiModule.provideRxBus to the dependency graph through the Factory interface. It calls
 * the module again on every get, with no caching of its own.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final ApiModule module;

  public ApiModule_ProvideRxBusFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideRxBus(module);
  }

  public static ApiModule_ProvideRxBusFactory create(ApiModule module) {
    return new ApiModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideRxBus(ApiModule instance) {
    // A null bus from the module fails fast here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRxBus());
  }
}
