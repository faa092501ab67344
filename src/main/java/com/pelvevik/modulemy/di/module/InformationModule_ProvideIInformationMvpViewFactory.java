/*
 * Adapts an InformationModule to Dagger's Factory interface for IInformationMvpView. get forwards
 * to the static provideIInformationMvpView, which calls the module's provider method and throws
 * NullPointerException if it returns null. No result is stored, so each get re-asks the module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IInformationMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationModule_ProvideIInformationMvpViewFactory
        implements Factory<IInformationMvpView> {
  private final InformationModule module;

  public InformationModule_ProvideIInformationMvpViewFactory(InformationModule module) {
    this.module = module;
  }

  @Override
  public IInformationMvpView get() {
    return provideIInformationMvpView(module);
  }

  public static InformationModule_ProvideIInformationMvpViewFactory create(
      InformationModule module) {
    return new InformationModule_ProvideIInformationMvpViewFactory(module);
  }

  public static IInformationMvpView provideIInformationMvpView(InformationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIInformationMvpView());
  }
}
