/*
 * Assigns an AppApi to an existing OpenDoorInfoPresenter's package-private field, so this class
 * must share the presenter's package. injectMembers fetches a value from the provider on each
 * call, while injectAppApi takes a value already in hand.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenDoorInfoPresenter_MembersInjector implements MembersInjector<OpenDoorInfoPresenter> {
  private final Provider<AppApi> appApiProvider;

  public OpenDoorInfoPresenter_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<OpenDoorInfoPresenter> create(Provider<AppApi> appApiProvider) {
    return new OpenDoorInfoPresenter_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(OpenDoorInfoPresenter instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(OpenDoorInfoPresenter instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
