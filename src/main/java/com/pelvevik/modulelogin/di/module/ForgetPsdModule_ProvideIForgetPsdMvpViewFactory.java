/*
 * Bridges ForgetPsdModule to the Factory interface. Get forwards to the static helper, which reads
 * the module's stored view and throws on null. Nothing is cached here, because the module's field
 * already pins one instance.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.IForgetPsdMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdModule_ProvideIForgetPsdMvpViewFactory
    implements Factory<IForgetPsdMvpView> {
  private final ForgetPsdModule module;

  public ForgetPsdModule_ProvideIForgetPsdMvpViewFactory(ForgetPsdModule module) {
    this.module = module;
  }

  @Override
  public IForgetPsdMvpView get() {
    // Shares the static helper's null check with callers that bypass the factory object.
    return provideIForgetPsdMvpView(module);
  }

  public static ForgetPsdModule_ProvideIForgetPsdMvpViewFactory create(ForgetPsdModule module) {
    return new ForgetPsdModule_ProvideIForgetPsdMvpViewFactory(module);
  }

  public static IForgetPsdMvpView provideIForgetPsdMvpView(ForgetPsdModule instance) {
    // Fails immediately when the module carries a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideIForgetPsdMvpView());
  }
}
