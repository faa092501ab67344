/*
 * Lets Dagger obtain IPaymentDetailMvpView from a PaymentDetailModule. create() wraps the module,
 * get() delegates to the static method, and that method reads the view and rejects null.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IPaymentDetailMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentDetailModule_ProvideIPaymentDetailMvpViewFactory implements Factory<IPaymentDetailMvpView> {
  private final PaymentDetailModule module;

  public PaymentDetailModule_ProvideIPaymentDetailMvpViewFactory(PaymentDetailModule module) {
    this.module = module;
  }

  @Override
  public IPaymentDetailMvpView get() {
    return provideIPaymentDetailMvpView(module);
  }

  public static PaymentDetailModule_ProvideIPaymentDetailMvpViewFactory create(
      PaymentDetailModule module) {
    return new PaymentDetailModule_ProvideIPaymentDetailMvpViewFactory(module);
  }

  public static IPaymentDetailMvpView provideIPaymentDetailMvpView(PaymentDetailModule module) {
    // Generated code may call this static method directly, skipping the factory object; both
    // routes apply the same null check.
    return Preconditions.checkNotNullFromProvides(module.provideIPaymentDetailMvpView());
  }
}
