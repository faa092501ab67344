/*
 * Adapts a CreateRecordModule to Dagger's Factory interface so the view it holds can be requested
 * as an ICreateRecordMvpView. create wraps one module, and get forwards to the static
 * provideICreateRecordMvpView. That method throws NullPointerException if the module returns null.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.ICreateRecordMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateRecordModule_ProvideICreateRecordMvpViewFactory implements Factory<ICreateRecordMvpView> {
  private final CreateRecordModule module;

  public CreateRecordModule_ProvideICreateRecordMvpViewFactory(CreateRecordModule module) {
    this.module = module;
  }

  @Override
  public ICreateRecordMvpView get() {
    return provideICreateRecordMvpView(module);
  }

  public static CreateRecordModule_ProvideICreateRecordMvpViewFactory create(
      CreateRecordModule module) {
    return new CreateRecordModule_ProvideICreateRecordMvpViewFactory(module);
  }

  public static ICreateRecordMvpView provideICreateRecordMvpView(CreateRecordModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideICreateRecordMvpView());
  }
}
