/*
 * Builds RoomDeviceListPresenter objects for Dagger. Each get() call asks the view provider for a
 * view, constructs a new presenter with it, then sets its equApi field through the members
 * injector before returning it.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IRoomDeviceListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDeviceListPresenter_Factory
    implements Factory<RoomDeviceListPresenter> {
  private final Provider<IRoomDeviceListMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public RoomDeviceListPresenter_Factory(
      Provider<IRoomDeviceListMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public RoomDeviceListPresenter get() {
    // The presenter constructor only receives the view. newInstance on its own therefore does not
    // supply equApi; the injector call on the next line does.
    RoomDeviceListPresenter instance = newInstance(rootViewProvider.get());
    RoomDeviceListPresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static RoomDeviceListPresenter_Factory create(
      Provider<IRoomDeviceListMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new RoomDeviceListPresenter_Factory(rootViewProvider, equApiProvider);
  }

  public static RoomDeviceListPresenter newInstance(IRoomDeviceListMvpView rootView) {
    return new RoomDeviceListPresenter(rootView);
  }
}
