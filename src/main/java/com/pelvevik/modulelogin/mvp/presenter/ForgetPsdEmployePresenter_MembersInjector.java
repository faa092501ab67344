/*
 * Sets the injected loginApi field on an existing ForgetPsdEmployePresenter from a provider; the
 * factory calls the static injectLoginApi directly for the same assignment.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPsdEmployePresenter_MembersInjector
    implements MembersInjector<ForgetPsdEmployePresenter> {
  private final Provider<LoginApi> loginApiProvider;

  public ForgetPsdEmployePresenter_MembersInjector(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<ForgetPsdEmployePresenter> create(
      Provider<LoginApi> loginApiProvider) {
    return new ForgetPsdEmployePresenter_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(ForgetPsdEmployePresenter instance) {
    // Takes a value from the provider on each call, so each injected instance gets whatever the
    // provider returns at that time.
    injectLoginApi(instance, loginApiProvider.get());
  }

  public static void injectLoginApi(ForgetPsdEmployePresenter instance, LoginApi loginApi) {
    instance.loginApi = loginApi;
  }
}
