/*
 * Adapts a MackCardTypeModule to Dagger's Factory interface for IMackCardTypeMvpView. get forwards
 * to the static provideIMackCardTypeMvpView, which calls the module's provider method and throws
 * NullPointerException if it returns null. No result is stored, so each get re-asks the module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IMackCardTypeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MackCardTypeModule_ProvideIMackCardTypeMvpViewFactory
        implements Factory<IMackCardTypeMvpView> {
  private final MackCardTypeModule module;

  public MackCardTypeModule_ProvideIMackCardTypeMvpViewFactory(MackCardTypeModule module) {
    this.module = module;
  }

  @Override
  public IMackCardTypeMvpView get() {
    return provideIMackCardTypeMvpView(module);
  }

  public static MackCardTypeModule_ProvideIMackCardTypeMvpViewFactory create(
      MackCardTypeModule module) {
    return new MackCardTypeModule_ProvideIMackCardTypeMvpViewFactory(module);
  }

  public static IMackCardTypeMvpView provideIMackCardTypeMvpView(MackCardTypeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIMackCardTypeMvpView());
  }
}
