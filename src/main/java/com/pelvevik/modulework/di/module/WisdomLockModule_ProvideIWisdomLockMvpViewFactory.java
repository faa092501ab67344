/*
 * Produces the IWisdomLockMvpView for Dagger from a WisdomLockModule. The factory keeps the module
 * given to create(), and each get() routes through the static provideIWisdomLockMvpView, which
 * returns the module's view or throws when that view is null.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IWisdomLockMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WisdomLockModule_ProvideIWisdomLockMvpViewFactory
    implements Factory<IWisdomLockMvpView> {
  private final WisdomLockModule module;

  public WisdomLockModule_ProvideIWisdomLockMvpViewFactory(WisdomLockModule module) {
    this.module = module;
  }

  @Override
  public IWisdomLockMvpView get() {
    return provideIWisdomLockMvpView(module);
  }

  public static WisdomLockModule_ProvideIWisdomLockMvpViewFactory create(WisdomLockModule module) {
    return new WisdomLockModule_ProvideIWisdomLockMvpViewFactory(module);
  }

  public static IWisdomLockMvpView provideIWisdomLockMvpView(WisdomLockModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIWisdomLockMvpView());
  }
}
