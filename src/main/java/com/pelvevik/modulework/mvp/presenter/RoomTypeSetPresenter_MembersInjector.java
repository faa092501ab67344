/*
 * Sets the package-private workApi field on an existing RoomTypeSetPresenter. injectMembers
 * fetches a WorkApi from the provider each time, while the static injectWorkApi takes the value
 * directly and is what the factory calls after construction. Both classes sit in one package,
 * which lets the field be written directly.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomTypeSetPresenter_MembersInjector implements MembersInjector<RoomTypeSetPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public RoomTypeSetPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<RoomTypeSetPresenter> create(Provider<WorkApi> workApiProvider) {
    return new RoomTypeSetPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(RoomTypeSetPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(RoomTypeSetPresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
