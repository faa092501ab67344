/*
 * Builds ForgetPsdCodePresenter for Dagger: get creates a presenter from the view provider, then
 * sets its loginApi field through ForgetPsdCodePresenter_MembersInjector. Every get call asks both
 * providers again and returns a new presenter.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdCodeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPsdCodePresenter_Factory implements Factory<ForgetPsdCodePresenter> {
  private final Provider<IForgetPsdCodeMvpView> viewProvider;

  private final Provider<LoginApi> loginApiProvider;

  public ForgetPsdCodePresenter_Factory(
      Provider<IForgetPsdCodeMvpView> viewProvider,
      Provider<LoginApi> loginApiProvider) {
    this.viewProvider = viewProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public ForgetPsdCodePresenter get() {
    // The constructor takes only the view; loginApi is a field, so it is filled in after
    // construction and stays unset until the next call.
    ForgetPsdCodePresenter instance = newInstance(viewProvider.get());
    ForgetPsdCodePresenter_MembersInjector.injectLoginApi(instance, loginApiProvider.get());
    return instance;
  }

  public static ForgetPsdCodePresenter_Factory create(
      Provider<IForgetPsdCodeMvpView> viewProvider,
      Provider<LoginApi> loginApiProvider) {
    return new ForgetPsdCodePresenter_Factory(viewProvider, loginApiProvider);
  }

  public static ForgetPsdCodePresenter newInstance(IForgetPsdCodeMvpView mRootView) {
    return new ForgetPsdCodePresenter(mRootView);
  }
}
