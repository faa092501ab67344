/*
 * Exposes LoginModule's view to the dependency graph as a Factory. Get calls the static helper,
 * which reads the module's stored view and throws if it is null.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.ILoginMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideILoginMvpViewFactory implements Factory<ILoginMvpView> {
  private final LoginModule module;

  public LoginModule_ProvideILoginMvpViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public ILoginMvpView get() {
    // Keeps one code path, so the null check always runs.
    return provideILoginMvpView(module);
  }

  public static LoginModule_ProvideILoginMvpViewFactory create(LoginModule module) {
    return new LoginModule_ProvideILoginMvpViewFactory(module);
  }

  public static ILoginMvpView provideILoginMvpView(LoginModule instance) {
    // Reports a login component built without a view at the point of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideILoginMvpView());
  }
}
