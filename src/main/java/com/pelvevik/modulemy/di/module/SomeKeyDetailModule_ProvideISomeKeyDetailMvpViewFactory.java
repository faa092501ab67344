/*
 * Adapts a SomeKeyDetailModule to Dagger's Factory interface for ISomeKeyDetailMvpView. create
 * wraps one module, and get forwards to the static provideISomeKeyDetailMvpView. That method calls
 * the module and throws NullPointerException if it returns null. Nothing is stored, so each get
 * re-asks the module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.ISomeKeyDetailMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SomeKeyDetailModule_ProvideISomeKeyDetailMvpViewFactory
        implements Factory<ISomeKeyDetailMvpView> {
  private final SomeKeyDetailModule module;

  public SomeKeyDetailModule_ProvideISomeKeyDetailMvpViewFactory(SomeKeyDetailModule module) {
    this.module = module;
  }

  @Override
  public ISomeKeyDetailMvpView get() {
    return provideISomeKeyDetailMvpView(module);
  }

  public static SomeKeyDetailModule_ProvideISomeKeyDetailMvpViewFactory create(
      SomeKeyDetailModule module) {
    return new SomeKeyDetailModule_ProvideISomeKeyDetailMvpViewFactory(module);
  }

  public static ISomeKeyDetailMvpView provideISomeKeyDetailMvpView(SomeKeyDetailModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideISomeKeyDetailMvpView());
  }
}
