/*
 * Gives Dagger an IRoomTypeSetMvpView by asking a RoomTypeSetModule for it. Construction via
 * create() stores the module; get() and the public static helper share one path that calls the
 * module's provide method and throws if the result is null.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IRoomTypeSetMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomTypeSetModule_ProvideIRoomTypeSetMvpViewFactory
    implements Factory<IRoomTypeSetMvpView> {
  private final RoomTypeSetModule module;

  public RoomTypeSetModule_ProvideIRoomTypeSetMvpViewFactory(RoomTypeSetModule module) {
    this.module = module;
  }

  @Override
  public IRoomTypeSetMvpView get() {
    return provideIRoomTypeSetMvpView(module);
  }

  public static RoomTypeSetModule_ProvideIRoomTypeSetMvpViewFactory create(
      RoomTypeSetModule module) {
    return new RoomTypeSetModule_ProvideIRoomTypeSetMvpViewFactory(module);
  }

  public static IRoomTypeSetMvpView provideIRoomTypeSetMvpView(RoomTypeSetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIRoomTypeSetMvpView());
  }
}
