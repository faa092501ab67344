/*
 * Sets HomePagePresenter's package-visible appApi field from a provider. This happens either
 * through injectMembers on an existing instance or through the static injectAppApi, which the
 * factory calls after construction.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePagePresenter_MembersInjector
    implements MembersInjector<HomePagePresenter> {
  private final Provider<AppApi> appApiProvider;

  public HomePagePresenter_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<HomePagePresenter> create(Provider<AppApi> appApiProvider) {
    return new HomePagePresenter_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(HomePagePresenter instance) {
    // Each call asks the provider for a value again.
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(HomePagePresenter instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
