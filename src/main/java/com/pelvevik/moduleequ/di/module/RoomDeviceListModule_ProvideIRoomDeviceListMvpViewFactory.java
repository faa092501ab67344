/*
 * Connects RoomDeviceListModule to Dagger's Factory interface. get() and the static provide method
 * share one path, which asks the module for its view and rejects a null result.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IRoomDeviceListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomDeviceListModule_ProvideIRoomDeviceListMvpViewFactory implements Factory<IRoomDeviceListMvpView> {
  private final RoomDeviceListModule module;

  public RoomDeviceListModule_ProvideIRoomDeviceListMvpViewFactory(RoomDeviceListModule module) {
    this.module = module;
  }

  @Override
  public IRoomDeviceListMvpView get() {
    return provideIRoomDeviceListMvpView(module);
  }

  public static RoomDeviceListModule_ProvideIRoomDeviceListMvpViewFactory create(
      RoomDeviceListModule module) {
    return new RoomDeviceListModule_ProvideIRoomDeviceListMvpViewFactory(module);
  }

  public static IRoomDeviceListMvpView provideIRoomDeviceListMvpView(RoomDeviceListModule module) {
    // The module is read on each call, so the factory itself holds no view and adds nothing beyond
    // the null check.
    return Preconditions.checkNotNullFromProvides(module.provideIRoomDeviceListMvpView());
  }
}
