/*
 * Supplies IAccreditCodeMvpView on demand from the AccreditCodeModule it was created with; nothing
 * is cached, so each get() asks the module again.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IAccreditCodeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccreditCodeModule_ProvideIAccreditCodeMvpViewFactory implements Factory<IAccreditCodeMvpView> {
  private final AccreditCodeModule module;

  public AccreditCodeModule_ProvideIAccreditCodeMvpViewFactory(AccreditCodeModule module) {
    this.module = module;
  }

  @Override
  public IAccreditCodeMvpView get() {
    return provideIAccreditCodeMvpView(module);
  }

  public static AccreditCodeModule_ProvideIAccreditCodeMvpViewFactory create(
      AccreditCodeModule module) {
    return new AccreditCodeModule_ProvideIAccreditCodeMvpViewFactory(module);
  }

  // Shared by get() and direct static callers; a null from the module becomes a
  // NullPointerException here instead of being handed out.
  public static IAccreditCodeMvpView provideIAccreditCodeMvpView(AccreditCodeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIAccreditCodeMvpView());
  }
}
