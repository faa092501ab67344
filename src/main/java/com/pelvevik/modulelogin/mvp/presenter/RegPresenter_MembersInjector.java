/*
 * Fills the package-visible loginApi field of a RegPresenter that already exists;
 * RegPresenter_Factory calls the static injectLoginApi right after construction.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegPresenter_MembersInjector implements MembersInjector<RegPresenter> {
  private final Provider<LoginApi> loginApiProvider;

  public RegPresenter_MembersInjector(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<RegPresenter> create(Provider<LoginApi> loginApiProvider) {
    return new RegPresenter_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(RegPresenter instance) {
    // Asks the provider once for each instance being injected.
    injectLoginApi(instance, loginApiProvider.get());
  }

  public static void injectLoginApi(RegPresenter instance, LoginApi loginApi) {
    instance.loginApi = loginApi;
  }
}
