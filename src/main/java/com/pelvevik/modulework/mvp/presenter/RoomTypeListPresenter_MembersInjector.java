/*
 * Sets the package-private workApi field on an existing RoomTypeListPresenter. injectMembers
 * fetches a WorkApi from the provider on every call, while the static injectWorkApi takes the
 * value directly and is what the factory calls right after construction. Writing the field
 * directly works because both classes share a package.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomTypeListPresenter_MembersInjector implements MembersInjector<RoomTypeListPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public RoomTypeListPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<RoomTypeListPresenter> create(Provider<WorkApi> workApiProvider) {
    return new RoomTypeListPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(RoomTypeListPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(RoomTypeListPresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
