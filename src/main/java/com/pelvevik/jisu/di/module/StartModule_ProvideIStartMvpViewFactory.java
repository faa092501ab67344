/*
 * Dagger factory for IStartMvpView: get calls the static provideIStartMvpView with the held
 * StartModule, which returns the module's stored view or throws NullPointerException if that view
 * is null.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IStartMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartModule_ProvideIStartMvpViewFactory implements Factory<IStartMvpView> {
  private final StartModule module;

  public StartModule_ProvideIStartMvpViewFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public IStartMvpView get() {
    return provideIStartMvpView(module);
  }

  public static StartModule_ProvideIStartMvpViewFactory create(StartModule module) {
    return new StartModule_ProvideIStartMvpViewFactory(module);
  }

  public static IStartMvpView provideIStartMvpView(StartModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIStartMvpView());
  }
}
