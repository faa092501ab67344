/*
 * Dagger factory for IOpenDoorRoomMvpView: it keeps the OpenDoorRoomModule given to create or the
 * constructor, and both get and the static helper return that module's stored view, with
 * checkNotNullFromProvides raising NullPointerException when the view is null.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IOpenDoorRoomMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenDoorRoomModule_ProvideIOpenDoorRoomMvpViewFactory implements Factory<IOpenDoorRoomMvpView> {
  private final OpenDoorRoomModule module;

  public OpenDoorRoomModule_ProvideIOpenDoorRoomMvpViewFactory(OpenDoorRoomModule module) {
    this.module = module;
  }

  @Override
  public IOpenDoorRoomMvpView get() {
    return provideIOpenDoorRoomMvpView(module);
  }

  public static OpenDoorRoomModule_ProvideIOpenDoorRoomMvpViewFactory create(
      OpenDoorRoomModule module) {
    return new OpenDoorRoomModule_ProvideIOpenDoorRoomMvpViewFactory(module);
  }

  public static IOpenDoorRoomMvpView provideIOpenDoorRoomMvpView(OpenDoorRoomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIOpenDoorRoomMvpView());
  }
}
