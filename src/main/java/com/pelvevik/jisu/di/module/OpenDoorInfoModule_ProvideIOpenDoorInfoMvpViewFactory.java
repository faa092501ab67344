/*
 * Dagger factory that exposes OpenDoorInfoModule's stored IOpenDoorInfoMvpView: create wraps the
 * module, get forwards to the static provideIOpenDoorInfoMvpView, and that helper calls the module
 * and throws NullPointerException if the returned view is null.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IOpenDoorInfoMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenDoorInfoModule_ProvideIOpenDoorInfoMvpViewFactory implements Factory<IOpenDoorInfoMvpView> {
  private final OpenDoorInfoModule module;

  public OpenDoorInfoModule_ProvideIOpenDoorInfoMvpViewFactory(OpenDoorInfoModule module) {
    this.module = module;
  }

  @Override
  public IOpenDoorInfoMvpView get() {
    return provideIOpenDoorInfoMvpView(module);
  }

  public static OpenDoorInfoModule_ProvideIOpenDoorInfoMvpViewFactory create(
      OpenDoorInfoModule module) {
    return new OpenDoorInfoModule_ProvideIOpenDoorInfoMvpViewFactory(module);
  }

  public static IOpenDoorInfoMvpView provideIOpenDoorInfoMvpView(OpenDoorInfoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIOpenDoorInfoMvpView());
  }
}
