/*
 * Builds a RegPresenter in two steps: the view from viewProvider goes to the constructor, then the
 * LoginApi from loginApiProvider is set on the field through RegPresenter_MembersInjector.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.IRegMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegPresenter_Factory implements Factory<RegPresenter> {
  private final Provider<IRegMvpView> viewProvider;

  private final Provider<LoginApi> loginApiProvider;

  public RegPresenter_Factory(
      Provider<IRegMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    this.viewProvider = viewProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public RegPresenter get() {
    // The constructor has to run before injectLoginApi, because the field can only be set on an
    // instance that already exists. Each get() makes a new presenter and asks both providers
    // again.
    RegPresenter instance = newInstance(viewProvider.get());
    RegPresenter_MembersInjector.injectLoginApi(instance, loginApiProvider.get());
    return instance;
  }

  public static RegPresenter_Factory create(
      Provider<IRegMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    return new RegPresenter_Factory(viewProvider, loginApiProvider);
  }

  public static RegPresenter newInstance(IRegMvpView view) {
    return new RegPresenter(view);
  }
}
