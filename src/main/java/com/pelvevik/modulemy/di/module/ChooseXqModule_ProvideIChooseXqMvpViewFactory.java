/*
 * Adapts ChooseXqModule to Dagger's Factory interface. create() wraps a module, and get() hands it
 * to the static provide method, which returns the module's view or throws NullPointerException if
 * that view is null. Each get() asks the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IChooseXqMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseXqModule_ProvideIChooseXqMvpViewFactory
    implements Factory<IChooseXqMvpView> {
  private final ChooseXqModule module;

  public ChooseXqModule_ProvideIChooseXqMvpViewFactory(ChooseXqModule module) {
    this.module = module;
  }

  @Override
  public IChooseXqMvpView get() {
    return provideIChooseXqMvpView(module);
  }

  public static ChooseXqModule_ProvideIChooseXqMvpViewFactory create(ChooseXqModule module) {
    return new ChooseXqModule_ProvideIChooseXqMvpViewFactory(module);
  }

  public static IChooseXqMvpView provideIChooseXqMvpView(ChooseXqModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIChooseXqMvpView());
  }
}
