/*
 * Builds ForgetPsdEmployePresenter for Dagger: get creates a presenter with the view from its
 * provider and then sets loginApi through ForgetPsdEmployePresenter_MembersInjector. Each get call
 * asks both providers again and yields a new presenter.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdEmployeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPsdEmployePresenter_Factory implements Factory<ForgetPsdEmployePresenter> {
  private final Provider<IForgetPsdEmployeMvpView> viewProvider;

  private final Provider<LoginApi> loginApiProvider;

  public ForgetPsdEmployePresenter_Factory(
      Provider<IForgetPsdEmployeMvpView> viewProvider,
      Provider<LoginApi> loginApiProvider) {
    this.viewProvider = viewProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public ForgetPsdEmployePresenter get() {
    // loginApi is a field rather than a constructor parameter, so it stays unset until the
    // injector call below.
    ForgetPsdEmployePresenter instance = newInstance(viewProvider.get());
    ForgetPsdEmployePresenter_MembersInjector.injectLoginApi(instance, loginApiProvider.get());
    return instance;
  }

  public static ForgetPsdEmployePresenter_Factory create(
      Provider<IForgetPsdEmployeMvpView> viewProvider,
      Provider<LoginApi> loginApiProvider) {
    return new ForgetPsdEmployePresenter_Factory(viewProvider, loginApiProvider);
  }

  /**
   * Creates the presenter without loginApi; callers must inject it before use.
   */
  public static ForgetPsdEmployePresenter newInstance(IForgetPsdEmployeMvpView mRootView) {
    return new ForgetPsdEmployePresenter(mRootView);
  }
}
