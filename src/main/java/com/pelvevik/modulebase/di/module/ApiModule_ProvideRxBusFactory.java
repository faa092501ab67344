/*
 * Dagger Factory for ApiModule.provideRxBus. get() delegates to the static provideRxBus, which
 * calls the module and throws if it returns null.
 */
package com.pelvevik.modulebase.di.module;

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
    // No dependencies are needed, so only the module is held, and each call asks the module again.
    return provideRxBus(module);
  }

  public static ApiModule_ProvideRxBusFactory create(ApiModule module) {
    return new ApiModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideRxBus(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxBus());
  }
}
