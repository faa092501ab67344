/*
 * Supplies IEditOrderInfoMvpView from the EditOrderInfoModule passed to create() or the
 * constructor; each get() calls the module through the static method.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IEditOrderInfoMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditOrderInfoModule_ProvideIEditOrderInfoMvpViewFactory implements Factory<IEditOrderInfoMvpView> {
  private final EditOrderInfoModule module;

  public EditOrderInfoModule_ProvideIEditOrderInfoMvpViewFactory(EditOrderInfoModule module) {
    this.module = module;
  }

  @Override
  public IEditOrderInfoMvpView get() {
    return provideIEditOrderInfoMvpView(module);
  }

  public static EditOrderInfoModule_ProvideIEditOrderInfoMvpViewFactory create(
      EditOrderInfoModule module) {
    return new EditOrderInfoModule_ProvideIEditOrderInfoMvpViewFactory(module);
  }

  // Null results from the module become a NullPointerException here; no instance is cached, so
  // scoping to one per activity relies on the caller wrapping this factory.
  public static IEditOrderInfoMvpView provideIEditOrderInfoMvpView(EditOrderInfoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIEditOrderInfoMvpView());
  }
}
