/*
 * Wraps a CreateXqModule as a Factory of ICreateXqMvpView. get delegates to the static
 * provideICreateXqMvpView, which calls the module and throws NullPointerException on a null
 * result. The factory caches nothing, so each get asks the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.ICreateXqMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateXqModule_ProvideICreateXqMvpViewFactory implements Factory<ICreateXqMvpView> {
  private final CreateXqModule module;

  public CreateXqModule_ProvideICreateXqMvpViewFactory(CreateXqModule module) {
    this.module = module;
  }

  @Override
  public ICreateXqMvpView get() {
    return provideICreateXqMvpView(module);
  }

  public static CreateXqModule_ProvideICreateXqMvpViewFactory create(CreateXqModule module) {
    return new CreateXqModule_ProvideICreateXqMvpViewFactory(module);
  }

  public static ICreateXqMvpView provideICreateXqMvpView(CreateXqModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideICreateXqMvpView());
  }
}
