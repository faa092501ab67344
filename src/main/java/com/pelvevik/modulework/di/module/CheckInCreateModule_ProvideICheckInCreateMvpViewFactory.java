/*
 * Provides ICheckInCreateMvpView by calling the stored CheckInCreateModule each time get() runs;
 * the module reference is fixed at construction and never replaced.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.ICheckInCreateMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInCreateModule_ProvideICheckInCreateMvpViewFactory implements Factory<ICheckInCreateMvpView> {
  private final CheckInCreateModule module;

  public CheckInCreateModule_ProvideICheckInCreateMvpViewFactory(CheckInCreateModule module) {
    this.module = module;
  }

  @Override
  public ICheckInCreateMvpView get() {
    return provideICheckInCreateMvpView(module);
  }

  public static CheckInCreateModule_ProvideICheckInCreateMvpViewFactory create(
      CheckInCreateModule module) {
    return new CheckInCreateModule_ProvideICheckInCreateMvpViewFactory(module);
  }

  // Rejects a null view with NullPointerException, so a CheckInCreateModule constructed with null
  // only fails once this binding is first requested.
  public static ICheckInCreateMvpView provideICheckInCreateMvpView(CheckInCreateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideICheckInCreateMvpView());
  }
}
