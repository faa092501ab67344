/*
 * Adapts SetPsdModule's view provider to Factory. Get calls the static helper, which fetches the
 * module's view and throws if it is null, so every path carries the same check.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.mvp.view.ISetPsdMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPsdModule_ProvideISetPsdMvpViewFactory
    implements Factory<ISetPsdMvpView> {
  private final SetPsdModule module;

  public SetPsdModule_ProvideISetPsdMvpViewFactory(SetPsdModule module) {
    this.module = module;
  }

  @Override
  public ISetPsdMvpView get() {
    // Caches nothing, since the module field already makes repeated calls return one object.
    return provideISetPsdMvpView(module);
  }

  public static SetPsdModule_ProvideISetPsdMvpViewFactory create(SetPsdModule module) {
    return new SetPsdModule_ProvideISetPsdMvpViewFactory(module);
  }

  public static ISetPsdMvpView provideISetPsdMvpView(SetPsdModule instance) {
    // A set-password component built with a null view fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideISetPsdMvpView());
  }
}
