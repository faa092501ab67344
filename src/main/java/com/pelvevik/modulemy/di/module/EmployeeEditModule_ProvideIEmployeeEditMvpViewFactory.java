/*
 * Adapts an EmployeeEditModule to Dagger's Factory interface for IEmployeeEditMvpView. get
 * forwards to the static provideIEmployeeEditMvpView, which calls the module's provider method and
 * throws NullPointerException if it returns null. No result is stored, so each get re-asks the
 * module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IEmployeeEditMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeEditModule_ProvideIEmployeeEditMvpViewFactory
        implements Factory<IEmployeeEditMvpView> {
  private final EmployeeEditModule module;

  public EmployeeEditModule_ProvideIEmployeeEditMvpViewFactory(EmployeeEditModule module) {
    this.module = module;
  }

  @Override
  public IEmployeeEditMvpView get() {
    return provideIEmployeeEditMvpView(module);
  }

  public static EmployeeEditModule_ProvideIEmployeeEditMvpViewFactory create(
      EmployeeEditModule module) {
    return new EmployeeEditModule_ProvideIEmployeeEditMvpViewFactory(module);
  }

  public static IEmployeeEditMvpView provideIEmployeeEditMvpView(EmployeeEditModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIEmployeeEditMvpView());
  }
}
