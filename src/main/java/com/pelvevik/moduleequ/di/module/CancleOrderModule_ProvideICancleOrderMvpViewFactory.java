/*
 * Lets Dagger obtain the ICancleOrderMvpView from a CancleOrderModule. create() builds the
 * factory, get() delegates to the static method, and that method null-checks what the module
 * returns.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.ICancleOrderMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancleOrderModule_ProvideICancleOrderMvpViewFactory implements Factory<ICancleOrderMvpView> {
  private final CancleOrderModule module;

  public CancleOrderModule_ProvideICancleOrderMvpViewFactory(CancleOrderModule module) {
    this.module = module;
  }

  @Override
  public ICancleOrderMvpView get() {
    return provideICancleOrderMvpView(module);
  }

  public static CancleOrderModule_ProvideICancleOrderMvpViewFactory create(
      CancleOrderModule module) {
    return new CancleOrderModule_ProvideICancleOrderMvpViewFactory(module);
  }

  public static ICancleOrderMvpView provideICancleOrderMvpView(CancleOrderModule module) {
    // The static form lets generated code read the view without building a factory instance.
    return Preconditions.checkNotNullFromProvides(module.provideICancleOrderMvpView());
  }
}
