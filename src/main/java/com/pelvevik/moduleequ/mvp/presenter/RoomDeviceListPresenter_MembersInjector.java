/*
 * Sets the equApi field on a presenter that already exists. injectMembers takes one EquApi from
 * the stored provider and passes it to the static injectEquApi, which the factory also calls
 * directly after construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomDeviceListPresenter_MembersInjector
    implements MembersInjector<RoomDeviceListPresenter> {
  private final Provider<EquApi> equApiProvider;

  public RoomDeviceListPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<RoomDeviceListPresenter> create(Provider<EquApi> equApiProvider) {
    return new RoomDeviceListPresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(RoomDeviceListPresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(RoomDeviceListPresenter instance, EquApi equApi) {
    // The direct field assignment requires equApi to be accessible from this package.
    instance.equApi = equApi;
  }
}
