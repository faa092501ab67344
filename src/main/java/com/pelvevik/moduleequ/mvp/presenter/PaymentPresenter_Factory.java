/*
 * Builds PaymentPresenter objects for Dagger. get() creates the presenter from the view that
 * rootViewProvider yields, then sets equApi through PaymentPresenter_MembersInjector. The static
 * create and newInstance helpers return the factory, or a presenter built without field injection.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IPayMentMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<IPayMentMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public PaymentPresenter_Factory(
          Provider<IPayMentMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public PaymentPresenter get() {
    // The constructor runs first and equApi is assigned only on the next line, so the constructor
    // cannot use that field.
    PaymentPresenter instance = newInstance(rootViewProvider.get());
    PaymentPresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static PaymentPresenter_Factory create(
          Provider<IPayMentMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new PaymentPresenter_Factory(rootViewProvider, equApiProvider);
  }

  public static PaymentPresenter newInstance(IPayMentMvpView rootView) {
    return new PaymentPresenter(rootView);
  }
}
