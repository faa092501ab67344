/*
 * Turns an EquiomentRepModule into a Dagger Factory for IEquiomentRepMvpView. get() routes through
 * the static provide method, which fetches the module's view and refuses null.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IEquiomentRepMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquiomentRepModule_ProvideIEquiomentRepMvpViewFactory implements Factory<IEquiomentRepMvpView> {
  private final EquiomentRepModule module;

  public EquiomentRepModule_ProvideIEquiomentRepMvpViewFactory(EquiomentRepModule module) {
    this.module = module;
  }

  @Override
  public IEquiomentRepMvpView get() {
    return provideIEquiomentRepMvpView(module);
  }

  public static EquiomentRepModule_ProvideIEquiomentRepMvpViewFactory create(
      EquiomentRepModule module) {
    return new EquiomentRepModule_ProvideIEquiomentRepMvpViewFactory(module);
  }

  public static IEquiomentRepMvpView provideIEquiomentRepMvpView(EquiomentRepModule module) {
    // If the module was built with a null view, this throws a NullPointerException at the point of
    // injection.
    return Preconditions.checkNotNullFromProvides(module.provideIEquiomentRepMvpView());
  }
}
