/*
 * Wraps an EmployeeDetailModule as a Factory of IEmployeeDetailMvpView. create builds the factory
 * around one module. get delegates to the static provideIEmployeeDetailMvpView, which calls the
 * module and throws NullPointerException on a null result. Nothing is cached, so every get asks
 * the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IEmployeeDetailMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeDetailModule_ProvideIEmployeeDetailMvpViewFactory
        implements Factory<IEmployeeDetailMvpView> {
  private final EmployeeDetailModule module;

  public EmployeeDetailModule_ProvideIEmployeeDetailMvpViewFactory(EmployeeDetailModule module) {
    this.module = module;
  }

  @Override
  public IEmployeeDetailMvpView get() {
    return provideIEmployeeDetailMvpView(module);
  }

  public static EmployeeDetailModule_ProvideIEmployeeDetailMvpViewFactory create(
      EmployeeDetailModule module) {
    return new EmployeeDetailModule_ProvideIEmployeeDetailMvpViewFactory(module);
  }

  public static IEmployeeDetailMvpView provideIEmployeeDetailMvpView(
      EmployeeDetailModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIEmployeeDetailMvpView());
  }
}
