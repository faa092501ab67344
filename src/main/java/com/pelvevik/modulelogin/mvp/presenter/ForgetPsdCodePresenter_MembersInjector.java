/*
 * Fills the injected loginApi field of an existing ForgetPsdCodePresenter from a provider; the
 * static injectLoginApi is also used by the factory to set the field directly.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPsdCodePresenter_MembersInjector
    implements MembersInjector<ForgetPsdCodePresenter> {
  private final Provider<LoginApi> loginApiProvider;

  public ForgetPsdCodePresenter_MembersInjector(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<ForgetPsdCodePresenter> create(
      Provider<LoginApi> loginApiProvider) {
    return new ForgetPsdCodePresenter_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(ForgetPsdCodePresenter instance) {
    injectLoginApi(instance, loginApiProvider.get());
  }

  public static void injectLoginApi(ForgetPsdCodePresenter instance, LoginApi loginApi) {
    // Direct field assignment, which works because loginApi is package-private and this class is
    // in the same package.
    instance.loginApi = loginApi;
  }
}
