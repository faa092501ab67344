/*
 * Adapts CreateEmployeeModule to Dagger's Factory interface. create() wraps a module, and get()
 * calls the static provide method, which asks the module for its view and rejects null. With no
 * caching wrapper such as DoubleCheck, each get() queries the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.ICreateEmployeeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateEmployeeModule_ProvideICreateEmployeeMvpViewFactory
    implements Factory<ICreateEmployeeMvpView> {
  private final CreateEmployeeModule module;

  public CreateEmployeeModule_ProvideICreateEmployeeMvpViewFactory(CreateEmployeeModule module) {
    this.module = module;
  }

  @Override
  public ICreateEmployeeMvpView get() {
    return provideICreateEmployeeMvpView(module);
  }

  public static CreateEmployeeModule_ProvideICreateEmployeeMvpViewFactory create(
      CreateEmployeeModule module) {
    return new CreateEmployeeModule_ProvideICreateEmployeeMvpViewFactory(module);
  }

  public static ICreateEmployeeMvpView provideICreateEmployeeMvpView(CreateEmployeeModule instance) {
    // A null view in the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideICreateEmployeeMvpView());
  }
}
