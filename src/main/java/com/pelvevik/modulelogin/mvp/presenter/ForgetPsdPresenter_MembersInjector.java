/*
 * Dagger members injector that sets the package-private loginApi field of a ForgetPsdPresenter
 * from a provider. injectMembers takes one value per call, and ForgetPsdPresenter_Factory uses the
 * static injectLoginApi after construction.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPsdPresenter_MembersInjector
    implements MembersInjector<ForgetPsdPresenter> {
  private final Provider<LoginApi> loginApiProvider;

  public ForgetPsdPresenter_MembersInjector(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<ForgetPsdPresenter> create(Provider<LoginApi> loginApiProvider) {
    return new ForgetPsdPresenter_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(ForgetPsdPresenter instance) {
    injectLoginApi(instance, loginApiProvider.get());
  }

  public static void injectLoginApi(ForgetPsdPresenter instance, LoginApi loginApi) {
    // A direct field write, which works because this class is in the presenter's package and the
    // field is not private.
    instance.loginApi = loginApi;
  }
}
