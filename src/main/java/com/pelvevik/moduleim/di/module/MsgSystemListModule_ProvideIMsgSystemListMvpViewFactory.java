/*
 * Exposes MsgSystemListModule's view binding as a Factory. Both get() and the static helper return
 * the view stored in the module, and each call checks that view for null.
 */
package com.pelvevik.moduleim.di.module;

import com.pelvevik.moduleim.mvp.view.IMsgSystemListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSystemListModule_ProvideIMsgSystemListMvpViewFactory implements Factory<IMsgSystemListMvpView> {
  private final MsgSystemListModule module;

  public MsgSystemListModule_ProvideIMsgSystemListMvpViewFactory(MsgSystemListModule module) {
    this.module = module;
  }

  @Override
  public IMsgSystemListMvpView get() {
    return provideIMsgSystemListMvpView(module);
  }

  public static MsgSystemListModule_ProvideIMsgSystemListMvpViewFactory create(
      MsgSystemListModule module) {
    return new MsgSystemListModule_ProvideIMsgSystemListMvpViewFactory(module);
  }

  public static IMsgSystemListMvpView provideIMsgSystemListMvpView(MsgSystemListModule instance) {
    // A module constructed with a null view makes this throw instead of passing null on to the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIMsgSystemListMvpView());
  }
}
