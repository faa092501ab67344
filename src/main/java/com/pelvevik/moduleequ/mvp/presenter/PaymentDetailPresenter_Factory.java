/*
 * Builds PaymentDetailPresenter objects for Dagger. get() constructs the presenter from the view
 * that rootViewProvider supplies, then sets equApi through PaymentDetailPresenter_MembersInjector
 * with a value from equApiProvider. The static create and newInstance helpers build the factory,
 * or a bare presenter without field injection.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IPaymentDetailMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDetailPresenter_Factory implements Factory<PaymentDetailPresenter> {
  private final Provider<IPaymentDetailMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public PaymentDetailPresenter_Factory(
          Provider<IPaymentDetailMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public PaymentDetailPresenter get() {
    // The object is constructed before equApi is written on the next line, so the field is not yet
    // set while the constructor runs.
    PaymentDetailPresenter instance = newInstance(rootViewProvider.get());
    PaymentDetailPresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static PaymentDetailPresenter_Factory create(
          Provider<IPaymentDetailMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new PaymentDetailPresenter_Factory(rootViewProvider, equApiProvider);
  }

  public static PaymentDetailPresenter newInstance(IPaymentDetailMvpView rootView) {
    return new PaymentDetailPresenter(rootView);
  }
}
