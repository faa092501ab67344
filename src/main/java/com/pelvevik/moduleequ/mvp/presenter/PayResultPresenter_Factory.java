/*
 * Builds PayResultPresenter objects for Dagger. get() creates the presenter from the view supplied
 * by rootViewProvider, then assigns equApi through PayResultPresenter_MembersInjector. The static
 * create and newInstance helpers let callers build either the factory or a presenter that has no
 * field injected.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IPayResultMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final Provider<IPayResultMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public PayResultPresenter_Factory(
          Provider<IPayResultMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public PayResultPresenter get() {
    // Construction comes first and equApi is written only afterwards, so the presenter's
    // constructor runs before the field is set.
    PayResultPresenter instance = newInstance(rootViewProvider.get());
    PayResultPresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static PayResultPresenter_Factory create(
          Provider<IPayResultMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new PayResultPresenter_Factory(rootViewProvider, equApiProvider);
  }

  public static PayResultPresenter newInstance(IPayResultMvpView rootView) {
    return new PayResultPresenter(rootView);
  }
}
