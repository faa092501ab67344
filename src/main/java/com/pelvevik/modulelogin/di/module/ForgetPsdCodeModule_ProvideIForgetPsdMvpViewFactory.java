/*
 * Adapts ForgetPsdCodeModule's view provider to the Factory interface. Each get delegates to the
 * static helper, which calls the module and rejects a null result. The module is fixed at
 * construction, so every call yields the view that module holds.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.IForgetPsdCodeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdCodeModule_ProvideIForgetPsdMvpViewFactory
    implements Factory<IForgetPsdCodeMvpView> {
  private final ForgetPsdCodeModule module;

  public ForgetPsdCodeModule_ProvideIForgetPsdMvpViewFactory(ForgetPsdCodeModule module) {
    this.module = module;
  }

  @Override
  public IForgetPsdCodeMvpView get() {
    // No caching here; the module's stored field already makes repeated calls return one object.
    return provideIForgetPsdMvpView(module);
  }

  public static ForgetPsdCodeModule_ProvideIForgetPsdMvpViewFactory create(
      ForgetPsdCodeModule module) {
    return new ForgetPsdCodeModule_ProvideIForgetPsdMvpViewFactory(module);
  }

  public static IForgetPsdCodeMvpView provideIForgetPsdMvpView(ForgetPsdCodeModule instance) {
    // Throws when the module was built with a null view, which surfaces a missing view at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideIForgetPsdMvpView());
  }
}
