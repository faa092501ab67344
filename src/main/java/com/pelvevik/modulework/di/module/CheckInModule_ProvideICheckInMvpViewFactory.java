/*
 * Factory that asks its CheckInModule for the ICheckInMvpView on each get(), through the static
 * method below.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.ICheckInMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInModule_ProvideICheckInMvpViewFactory implements Factory<ICheckInMvpView> {
  private final CheckInModule module;

  public CheckInModule_ProvideICheckInMvpViewFactory(CheckInModule module) {
    this.module = module;
  }

  @Override
  public ICheckInMvpView get() {
    return provideICheckInMvpView(module);
  }

  public static CheckInModule_ProvideICheckInMvpViewFactory create(CheckInModule module) {
    return new CheckInModule_ProvideICheckInMvpViewFactory(module);
  }

  // The module returns its stored view; a null one throws NullPointerException here, and repeated
  // calls return the same stored object without any caching in this class.
  public static ICheckInMvpView provideICheckInMvpView(CheckInModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideICheckInMvpView());
  }
}
