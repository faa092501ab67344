/*
 * Turns ForgetPsdEmployeModule's view provider into a Factory. Get calls the static helper, which
 * asks the module for its stored view and throws if that view is null. Repeated calls return the
 * same reference because the module keeps one field.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.IForgetPsdEmployeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdEmployeModule_ProvideIForgetPsdMvpViewFactory
    implements Factory<IForgetPsdEmployeMvpView> {
  private final ForgetPsdEmployeModule module;

  public ForgetPsdEmployeModule_ProvideIForgetPsdMvpViewFactory(
      ForgetPsdEmployeModule module) {
    this.module = module;
  }

  @Override
  public IForgetPsdEmployeMvpView get() {
    // Delegates instead of duplicating logic, so the null check in the static helper applies to
    // every call path.
    return provideIForgetPsdMvpView(module);
  }

  public static ForgetPsdEmployeModule_ProvideIForgetPsdMvpViewFactory create(
      ForgetPsdEmployeModule module) {
    return new ForgetPsdEmployeModule_ProvideIForgetPsdMvpViewFactory(module);
  }

  public static IForgetPsdEmployeMvpView provideIForgetPsdMvpView(
      ForgetPsdEmployeModule instance) {
    // Rejects a null employee view here, the first point where a component built without one would
    // show the error.
    return Preconditions.checkNotNullFromProvides(instance.provideIForgetPsdMvpView());
  }
}
