/*
 * Dagger factory for LoginPresenter. get builds the presenter with the view from viewProvider,
 * then sets its loginApi field through LoginPresenter_MembersInjector. Each get call makes a new
 * presenter and calls each provider once; create wraps the two providers, and newInstance is the
 * bare constructor call.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.ILoginMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ILoginMvpView> viewProvider;

  private final Provider<LoginApi> loginApiProvider;

  public LoginPresenter_Factory(
      Provider<ILoginMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    this.viewProvider = viewProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // The field is set only after construction, so the constructor cannot rely on loginApi.
    LoginPresenter instance = newInstance(viewProvider.get());
    LoginPresenter_MembersInjector.injectLoginApi(instance, loginApiProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<ILoginMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    return new LoginPresenter_Factory(viewProvider, loginApiProvider);
  }

  public static LoginPresenter newInstance(ILoginMvpView mRootView) {
    return new LoginPresenter(mRootView);
  }
}
