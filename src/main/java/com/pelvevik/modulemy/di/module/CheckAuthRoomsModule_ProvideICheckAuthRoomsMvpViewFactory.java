/*
 * Adapts CheckAuthRoomsModule to Dagger's Factory interface. create() wraps a module, and get()
 * calls the static provide method, which asks the module for its view and rejects null. Each get()
 * queries the module again unless the factory is wrapped in a cache.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.ICheckAuthRoomsMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckAuthRoomsModule_ProvideICheckAuthRoomsMvpViewFactory
    implements Factory<ICheckAuthRoomsMvpView> {
  private final CheckAuthRoomsModule module;

  public CheckAuthRoomsModule_ProvideICheckAuthRoomsMvpViewFactory(CheckAuthRoomsModule module) {
    this.module = module;
  }

  @Override
  public ICheckAuthRoomsMvpView get() {
    return provideICheckAuthRoomsMvpView(module);
  }

  public static CheckAuthRoomsModule_ProvideICheckAuthRoomsMvpViewFactory create(
      CheckAuthRoomsModule module) {
    return new CheckAuthRoomsModule_ProvideICheckAuthRoomsMvpViewFactory(module);
  }

  public static ICheckAuthRoomsMvpView provideICheckAuthRoomsMvpView(
      CheckAuthRoomsModule instance) {
    // Throws NullPointerException if the module was built with a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideICheckAuthRoomsMvpView());
  }
}
