/*
 * Turns StartModule's view provider into a Factory. Get delegates to the static helper, which
 * reads the module's view and rejects a null result.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.IStartMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartModule_ProvideIStartMvpViewFactory
    implements Factory<IStartMvpView> {
  private final StartModule module;

  public StartModule_ProvideIStartMvpViewFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public IStartMvpView get() {
    // Goes through the static helper so the null check is shared with direct callers.
    return provideIStartMvpView(module);
  }

  public static StartModule_ProvideIStartMvpViewFactory create(StartModule module) {
    return new StartModule_ProvideIStartMvpViewFactory(module);
  }

  public static IStartMvpView provideIStartMvpView(StartModule instance) {
    // Throws if the start module was created without a view.
    return Preconditions.checkNotNullFromProvides(instance.provideIStartMvpView());
  }
}
