/*
 * Adapts ChooseCityModule to Dagger's Factory interface. create() wraps a module, and get() passes
 * it to the static provide method, which returns the module's view or throws NullPointerException
 * when that view is null. Every get() queries the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IChooseCityMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCityModule_ProvideIChooseCityMvpViewFactory
    implements Factory<IChooseCityMvpView> {
  private final ChooseCityModule module;

  public ChooseCityModule_ProvideIChooseCityMvpViewFactory(ChooseCityModule module) {
    this.module = module;
  }

  @Override
  public IChooseCityMvpView get() {
    return provideIChooseCityMvpView(module);
  }

  public static ChooseCityModule_ProvideIChooseCityMvpViewFactory create(ChooseCityModule module) {
    return new ChooseCityModule_ProvideIChooseCityMvpViewFactory(module);
  }

  public static IChooseCityMvpView provideIChooseCityMvpView(ChooseCityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIChooseCityMvpView());
  }
}
