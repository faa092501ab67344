/*
 * Adapts ChangeAuthRecordModule to Dagger's Factory interface. create() wraps a module, and get()
 * routes through the static provide method, which calls the module and rejects null. Without a
 * caching wrapper such as DoubleCheck, every get() queries the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IChangeAuthRecordMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAuthRecordModule_ProvideIChangeAuthRecordMvpViewFactory
    implements Factory<IChangeAuthRecordMvpView> {
  private final ChangeAuthRecordModule module;

  public ChangeAuthRecordModule_ProvideIChangeAuthRecordMvpViewFactory(
      ChangeAuthRecordModule module) {
    this.module = module;
  }

  @Override
  public IChangeAuthRecordMvpView get() {
    return provideIChangeAuthRecordMvpView(module);
  }

  public static ChangeAuthRecordModule_ProvideIChangeAuthRecordMvpViewFactory create(
      ChangeAuthRecordModule module) {
    return new ChangeAuthRecordModule_ProvideIChangeAuthRecordMvpViewFactory(module);
  }

  public static IChangeAuthRecordMvpView provideIChangeAuthRecordMvpView(
      ChangeAuthRecordModule instance) {
    // A null view stored in the module makes this throw NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideIChangeAuthRecordMvpView());
  }
}
