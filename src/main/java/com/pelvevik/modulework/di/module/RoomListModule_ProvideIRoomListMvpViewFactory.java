/*
 * Supplies IRoomListMvpView to Dagger from a RoomListModule. create() builds the factory around
 * the module, get() forwards to the static provider method, and that method returns the module's
 * view after a null check that throws on a missing view.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IRoomListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomListModule_ProvideIRoomListMvpViewFactory
    implements Factory<IRoomListMvpView> {
  private final RoomListModule module;

  public RoomListModule_ProvideIRoomListMvpViewFactory(RoomListModule module) {
    this.module = module;
  }

  @Override
  public IRoomListMvpView get() {
    return provideIRoomListMvpView(module);
  }

  public static RoomListModule_ProvideIRoomListMvpViewFactory create(RoomListModule module) {
    return new RoomListModule_ProvideIRoomListMvpViewFactory(module);
  }

  public static IRoomListMvpView provideIRoomListMvpView(RoomListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIRoomListMvpView());
  }
}
