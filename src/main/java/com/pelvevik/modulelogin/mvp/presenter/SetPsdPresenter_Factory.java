/*
 * Builds a SetPsdPresenter in two steps: the view from viewProvider goes to the constructor, then
 * the LoginApi from loginApiProvider is set on the loginApi field through
 * SetPsdPresenter_MembersInjector.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.ISetPsdMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPsdPresenter_Factory implements Factory<SetPsdPresenter> {
  private final Provider<ISetPsdMvpView> viewProvider;

  private final Provider<LoginApi> loginApiProvider;

  public SetPsdPresenter_Factory(
      Provider<ISetPsdMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    this.viewProvider = viewProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public SetPsdPresenter get() {
    // The field can be set only once the instance exists, so construction comes first. Each get()
    // returns a new presenter and asks both providers again.
    SetPsdPresenter instance = newInstance(viewProvider.get());
    SetPsdPresenter_MembersInjector.injectLoginApi(instance, loginApiProvider.get());
    return instance;
  }

  public static SetPsdPresenter_Factory create(
      Provider<ISetPsdMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
    return new SetPsdPresenter_Factory(viewProvider, loginApiProvider);
  }

  public static SetPsdPresenter newInstance(ISetPsdMvpView view) {
    return new SetPsdPresenter(view);
  }
}
