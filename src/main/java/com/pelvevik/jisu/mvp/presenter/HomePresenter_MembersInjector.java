/*
 * Assigns an AppApi to an existing HomePresenter's package-private field, so this class has to
 * stay in the presenter's package. injectMembers asks the provider for a value on each call, while
 * the static injectAppApi takes a value the caller has already obtained.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<AppApi> appApiProvider;

  public HomePresenter_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<AppApi> appApiProvider) {
    return new HomePresenter_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(HomePresenter instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
