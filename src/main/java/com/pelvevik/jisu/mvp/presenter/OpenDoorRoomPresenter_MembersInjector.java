/*
 * Assigns an AppApi to an existing OpenDoorRoomPresenter's package-private field, so this class
 * must share the presenter's package. injectMembers fetches a value from the provider on each
 * call, while injectAppApi takes a value already in hand.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenDoorRoomPresenter_MembersInjector implements MembersInjector<OpenDoorRoomPresenter> {
  private final Provider<AppApi> appApiProvider;

  public OpenDoorRoomPresenter_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<OpenDoorRoomPresenter> create(Provider<AppApi> appApiProvider) {
    return new OpenDoorRoomPresenter_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(OpenDoorRoomPresenter instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(OpenDoorRoomPresenter instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
