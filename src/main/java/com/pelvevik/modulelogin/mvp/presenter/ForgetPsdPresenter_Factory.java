/*
 * Dagger factory that builds a ForgetPsdPresenter. get asks viewProvider for the view, calls the
 * constructor, then fills the loginApi field through ForgetPsdPresenter_MembersInjector. Each get
 * call makes a new presenter and calls each provider once.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPsdPresenter_Factory implements Factory<ForgetPsdPresenter> {
  private final Provider<IForgetPsdMvpView> viewProvider;

  private final Provider<LoginApi> loginApiProvider;

  public ForgetPsdPresenter_Factory(
      Provider<IForgetPsdMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    this.viewProvider = viewProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public ForgetPsdPresenter get() {
    // Construction has to come first; the presenter's loginApi is null until the next line sets
    // it.
    ForgetPsdPresenter instance = newInstance(viewProvider.get());
    ForgetPsdPresenter_MembersInjector.injectLoginApi(instance, loginApiProvider.get());
    return instance;
  }

  public static ForgetPsdPresenter_Factory create(
      Provider<IForgetPsdMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    return new ForgetPsdPresenter_Factory(viewProvider, loginApiProvider);
  }

  /**
   * Bare constructor call with no field injection; a caller using it directly must set loginApi
   * itself.
   */
  public static ForgetPsdPresenter newInstance(IForgetPsdMvpView mRootView) {
    return new ForgetPsdPresenter(mRootView);
  }
}
