/*
 * Fills the package-visible appApi field of a StartPresenter that already exists;
 * StartPresenter_Factory calls the static injectAppApi right after construction.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartPresenter_MembersInjector implements MembersInjector<StartPresenter> {
  private final Provider<LoginApi> appApiProvider;

  public StartPresenter_MembersInjector(Provider<LoginApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<StartPresenter> create(Provider<LoginApi> appApiProvider) {
    return new StartPresenter_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(StartPresenter instance) {
    // Asks the provider once for each instance being injected.
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(StartPresenter instance, LoginApi appApi) {
    instance.appApi = appApi;
  }
}
