/*
 * Bridges VerifyPhoneModule to the Factory interface. Each get forwards to the static helper,
 * which reads the module's stored view and throws if it is null. Because the module holds one
 * field, repeated calls return the same reference.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.IVerifyPhoneMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPhoneModule_ProvideIVerifyPhoneMvpViewFactory
    implements Factory<IVerifyPhoneMvpView> {
  private final VerifyPhoneModule module;

  public VerifyPhoneModule_ProvideIVerifyPhoneMvpViewFactory(VerifyPhoneModule module) {
    this.module = module;
  }

  @Override
  public IVerifyPhoneMvpView get() {
    // Delegates to one helper so that direct callers and factory callers get the same null check.
    return provideIVerifyPhoneMvpView(module);
  }

  public static VerifyPhoneModule_ProvideIVerifyPhoneMvpViewFactory create(
      VerifyPhoneModule module) {
    return new VerifyPhoneModule_ProvideIVerifyPhoneMvpViewFactory(module);
  }

  public static IVerifyPhoneMvpView provideIVerifyPhoneMvpView(VerifyPhoneModule instance) {
    // Fails at injection time when the verification module carries a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideIVerifyPhoneMvpView());
  }
}
