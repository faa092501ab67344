/*
 * Fills the package-visible loginApi field of a SetPsdPresenter that already exists;
 * SetPsdPresenter_Factory calls the static injectLoginApi straight after construction.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPsdPresenter_MembersInjector implements MembersInjector<SetPsdPresenter> {
  private final Provider<LoginApi> loginApiProvider;

  public SetPsdPresenter_MembersInjector(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<SetPsdPresenter> create(Provider<LoginApi> loginApiProvider) {
    return new SetPsdPresenter_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(SetPsdPresenter instance) {
    // Asks the provider once for each instance being injected.
    injectLoginApi(instance, loginApiProvider.get());
  }

  public static void injectLoginApi(SetPsdPresenter instance, LoginApi loginApi) {
    instance.loginApi = loginApi;
  }
}
