/*
 * Sets the WorkApi field of an existing RoomListPresenter. injectMembers takes one WorkApi from
 * the provider per call, and the static injectWorkApi, which RoomListPresenter_Factory.get also
 * uses, writes the package-private field because both classes share its package.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomListPresenter_MembersInjector implements MembersInjector<RoomListPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public RoomListPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<RoomListPresenter> create(Provider<WorkApi> workApiProvider) {
    return new RoomListPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(RoomListPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(RoomListPresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
