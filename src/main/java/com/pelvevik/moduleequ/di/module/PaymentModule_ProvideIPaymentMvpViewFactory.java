/*
 * Wraps a PaymentModule so Dagger can pull its IPayMentMvpView. get() forwards to the static
 * method, which null-checks the module's view.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IPayMentMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideIPaymentMvpViewFactory implements Factory<IPayMentMvpView> {
  private final PaymentModule module;

  public PaymentModule_ProvideIPaymentMvpViewFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public IPayMentMvpView get() {
    return provideIPaymentMvpView(module);
  }

  public static PaymentModule_ProvideIPaymentMvpViewFactory create(PaymentModule module) {
    return new PaymentModule_ProvideIPaymentMvpViewFactory(module);
  }

  public static IPayMentMvpView provideIPaymentMvpView(PaymentModule module) {
    // A null view stored in the module is reported here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideIPaymentMvpView());
  }
}
