/*
 * Turns a RoomTypeListModule into a Factory for IRoomTypeListMvpView. The module reference is
 * fixed at construction; every get() calls the static provideIRoomTypeListMvpView, which reads the
 * module's view and checks it, so a null view surfaces as an exception at injection time.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IRoomTypeListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomTypeListModule_ProvideIRoomTypeListMvpViewFactory
    implements Factory<IRoomTypeListMvpView> {
  private final RoomTypeListModule module;

  public RoomTypeListModule_ProvideIRoomTypeListMvpViewFactory(RoomTypeListModule module) {
    this.module = module;
  }

  @Override
  public IRoomTypeListMvpView get() {
    return provideIRoomTypeListMvpView(module);
  }

  public static RoomTypeListModule_ProvideIRoomTypeListMvpViewFactory create(
      RoomTypeListModule module) {
    return new RoomTypeListModule_ProvideIRoomTypeListMvpViewFactory(module);
  }

  public static IRoomTypeListMvpView provideIRoomTypeListMvpView(RoomTypeListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIRoomTypeListMvpView());
  }
}
