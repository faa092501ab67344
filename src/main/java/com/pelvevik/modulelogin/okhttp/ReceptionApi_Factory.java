/*
 * Dagger factory that builds ReceptionApi by pulling a Context and an RxBus from their providers
 * each time get is called. create wraps the two providers, and newInstance calls the constructor
 * directly.
 */
package com.pelvevik.modulelogin.okhttp;

import android.content.Context;

import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceptionApi_Factory implements Factory<ReceptionApi> {
  private final Provider<Context> contextProvider;

  private final Provider<RxBus> rxBusProvider;

  public ReceptionApi_Factory(Provider<Context> contextProvider, Provider<RxBus> rxBusProvider) {
    this.contextProvider = contextProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ReceptionApi get() {
    // Builds a new ReceptionApi on every call; this class keeps no instance.
    return newInstance(contextProvider.get(), rxBusProvider.get());
  }

  public static ReceptionApi_Factory create(
      Provider<Context> contextProvider, Provider<RxBus> rxBusProvider) {
    return new ReceptionApi_Factory(contextProvider, rxBusProvider);
  }

  public static ReceptionApi newInstance(Context context, RxBus rxBus) {
    return new ReceptionApi(context, rxBus);
  }
}
