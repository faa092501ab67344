/*
 * Dagger members injector that writes the package-private loginApi field of a LoginPresenter.
 * injectMembers takes one value from the provider per call, and the static injectLoginApi is the
 * same step LoginPresenter_Factory runs after construction.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginApi> loginApiProvider;

  public LoginPresenter_MembersInjector(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<LoginApi> loginApiProvider) {
    return new LoginPresenter_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectLoginApi(instance, loginApiProvider.get());
  }

  public static void injectLoginApi(LoginPresenter instance, LoginApi loginApi) {
    // A plain field assignment that overwrites any earlier value.
    instance.loginApi = loginApi;
  }
}
