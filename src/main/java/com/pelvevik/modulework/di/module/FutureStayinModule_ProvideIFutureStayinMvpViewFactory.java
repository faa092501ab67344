/*
 * Wraps a FutureStayinModule so Dagger can ask it for the IFutureStayinMvpView it holds. Both
 * get() and the static helper call the module's provide method and reject a null result. Build
 * instances through create(); the module is kept and consulted again on every get().
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IFutureStayinMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FutureStayinModule_ProvideIFutureStayinMvpViewFactory implements Factory<IFutureStayinMvpView> {
  private final FutureStayinModule module;

  public FutureStayinModule_ProvideIFutureStayinMvpViewFactory(FutureStayinModule module) {
    this.module = module;
  }

  @Override
  public IFutureStayinMvpView get() {
    return provideIFutureStayinMvpView(module);
  }

  public static FutureStayinModule_ProvideIFutureStayinMvpViewFactory create(
      FutureStayinModule module) {
    return new FutureStayinModule_ProvideIFutureStayinMvpViewFactory(module);
  }

  public static IFutureStayinMvpView provideIFutureStayinMvpView(FutureStayinModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIFutureStayinMvpView());
  }
}
