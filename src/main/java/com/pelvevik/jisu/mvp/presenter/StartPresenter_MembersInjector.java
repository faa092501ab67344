/*
 * Sets the appApi field on an existing StartPresenter. The constructor or create keeps a Provider,
 * and injectMembers asks it for an AppApi on every call and passes that to the static
 * injectAppApi, which writes the field directly.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartPresenter_MembersInjector implements MembersInjector<StartPresenter> {
  private final Provider<AppApi> appApiProvider;

  public StartPresenter_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<StartPresenter> create(Provider<AppApi> appApiProvider) {
    return new StartPresenter_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(StartPresenter instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(StartPresenter instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
