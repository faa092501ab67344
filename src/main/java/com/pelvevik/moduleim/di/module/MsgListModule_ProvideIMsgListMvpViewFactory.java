/*
 * Exposes MsgListModule's view binding as a Factory: get() and the static helper both return the
 * view stored in the module, after a null check.
 */
package com.pelvevik.moduleim.di.module;

import com.pelvevik.moduleim.mvp.view.IMsgListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgListModule_ProvideIMsgListMvpViewFactory implements Factory<IMsgListMvpView> {
  private final MsgListModule module;

  public MsgListModule_ProvideIMsgListMvpViewFactory(MsgListModule module) {
    this.module = module;
  }

  @Override
  public IMsgListMvpView get() {
    return provideIMsgListMvpView(module);
  }

  public static MsgListModule_ProvideIMsgListMvpViewFactory create(MsgListModule module) {
    return new MsgListModule_ProvideIMsgListMvpViewFactory(module);
  }

  public static IMsgListMvpView provideIMsgListMvpView(MsgListModule instance) {
    // A module built with a null view makes this throw rather than hand null to the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIMsgListMvpView());
  }
}
