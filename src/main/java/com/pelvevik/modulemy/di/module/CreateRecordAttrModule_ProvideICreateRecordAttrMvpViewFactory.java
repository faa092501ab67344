/*
 * Adapts CreateRecordAttrModule to Dagger's Factory interface. create() wraps a module, and get()
 * routes through the static provide method, which calls the module and rejects null. Every get()
 * asks the module again unless a component caches the result, for example with DoubleCheck.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.ICreateRecordAttrMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateRecordAttrModule_ProvideICreateRecordAttrMvpViewFactory
    implements Factory<ICreateRecordAttrMvpView> {
  private final CreateRecordAttrModule module;

  public CreateRecordAttrModule_ProvideICreateRecordAttrMvpViewFactory(
      CreateRecordAttrModule module) {
    this.module = module;
  }

  @Override
  public ICreateRecordAttrMvpView get() {
    return provideICreateRecordAttrMvpView(module);
  }

  public static CreateRecordAttrModule_ProvideICreateRecordAttrMvpViewFactory create(
      CreateRecordAttrModule module) {
    return new CreateRecordAttrModule_ProvideICreateRecordAttrMvpViewFactory(module);
  }

  public static ICreateRecordAttrMvpView provideICreateRecordAttrMvpView(
      CreateRecordAttrModule instance) {
    // Throws NullPointerException if the module was constructed with a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideICreateRecordAttrMvpView());
  }
}
