/*
 * Adapts an EmployeeListModule to Dagger's Factory interface for IEmployeeListMvpView. get
 * forwards to the static provideIEmployeeListMvpView, which calls the module's provider method and
 * throws NullPointerException if it returns null. No result is stored, so each get re-asks the
 * module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IEmployeeListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeListModule_ProvideIEmployeeListMvpViewFactory
        implements Factory<IEmployeeListMvpView> {
  private final EmployeeListModule module;

  public EmployeeListModule_ProvideIEmployeeListMvpViewFactory(EmployeeListModule module) {
    this.module = module;
  }

  @Override
  public IEmployeeListMvpView get() {
    return provideIEmployeeListMvpView(module);
  }

  public static EmployeeListModule_ProvideIEmployeeListMvpViewFactory create(
      EmployeeListModule module) {
    return new EmployeeListModule_ProvideIEmployeeListMvpViewFactory(module);
  }

  public static IEmployeeListMvpView provideIEmployeeListMvpView(EmployeeListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIEmployeeListMvpView());
  }
}
