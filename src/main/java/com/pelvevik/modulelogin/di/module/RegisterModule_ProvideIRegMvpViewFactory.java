/*
 * Lets RegisterModule's view be injected through the Factory interface. Each get forwards to the
 * static helper, which asks the module for its view and throws on null.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.IRegMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideIRegMvpViewFactory implements Factory<IRegMvpView> {
  private final RegisterModule module;

  public RegisterModule_ProvideIRegMvpViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public IRegMvpView get() {
    // Delegates so that the static helper's null check covers every call.
    return provideIRegMvpView(module);
  }

  public static RegisterModule_ProvideIRegMvpViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvideIRegMvpViewFactory(module);
  }

  public static IRegMvpView provideIRegMvpView(RegisterModule instance) {
    // Fails fast when the registration module holds a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideIRegMvpView());
  }
}
