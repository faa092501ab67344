/*
 * Wraps a SelectXqModule as a Factory of ISelectXqMvpView. get delegates to the static
 * provideISelectXqMvpView, which calls the module and throws NullPointerException on a null
 * result. The factory caches nothing, so each get asks the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.ISelectXqMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectXqModule_ProvideISelectXqMvpViewFactory
        implements Factory<ISelectXqMvpView> {
  private final SelectXqModule module;

  public SelectXqModule_ProvideISelectXqMvpViewFactory(SelectXqModule module) {
    this.module = module;
  }

  @Override
  public ISelectXqMvpView get() {
    return provideISelectXqMvpView(module);
  }

  public static SelectXqModule_ProvideISelectXqMvpViewFactory create(SelectXqModule module) {
    return new SelectXqModule_ProvideISelectXqMvpViewFactory(module);
  }

  public static ISelectXqMvpView provideISelectXqMvpView(SelectXqModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideISelectXqMvpView());
  }
}
