/*
 * Turns CheckInAgainModule's provide method into a Factory: get() delegates to the static
 * provideICheckInAgainMvpView, which callers may also use directly with any module instance.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.ICheckInAgainMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInAgainModule_ProvideICheckInAgainMvpViewFactory implements Factory<ICheckInAgainMvpView> {
  private final CheckInAgainModule module;

  public CheckInAgainModule_ProvideICheckInAgainMvpViewFactory(CheckInAgainModule module) {
    this.module = module;
  }

  @Override
  public ICheckInAgainMvpView get() {
    return provideICheckInAgainMvpView(module);
  }

  public static CheckInAgainModule_ProvideICheckInAgainMvpViewFactory create(
      CheckInAgainModule module) {
    return new CheckInAgainModule_ProvideICheckInAgainMvpViewFactory(module);
  }

  // No caching or scoping happens here; a null result from the module is rejected with
  // NullPointerException on every call.
  public static ICheckInAgainMvpView provideICheckInAgainMvpView(CheckInAgainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideICheckInAgainMvpView());
  }
}
