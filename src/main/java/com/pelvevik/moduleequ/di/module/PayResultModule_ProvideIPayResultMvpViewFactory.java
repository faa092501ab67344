/*
 * Adapts PayResultModule to the Dagger Factory interface. get() calls the static provide method,
 * which takes the module's view and throws if it is null.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IPayResultMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayResultModule_ProvideIPayResultMvpViewFactory implements Factory<IPayResultMvpView> {
  private final PayResultModule module;

  public PayResultModule_ProvideIPayResultMvpViewFactory(PayResultModule module) {
    this.module = module;
  }

  @Override
  public IPayResultMvpView get() {
    return provideIPayResultMvpView(module);
  }

  public static PayResultModule_ProvideIPayResultMvpViewFactory create(PayResultModule module) {
    return new PayResultModule_ProvideIPayResultMvpViewFactory(module);
  }

  public static IPayResultMvpView provideIPayResultMvpView(PayResultModule module) {
    // The null check turns a module built without a view into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideIPayResultMvpView());
  }
}
