/*
 * Dagger factory that reads IHomeMvpView from its HomeModule; get delegates to the static helper,
 * whose checkNotNullFromProvides call turns a null view stored in the module into a
 * NullPointerException at injection time.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IHomeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideIHomeMvpViewFactory implements Factory<IHomeMvpView> {
  private final HomeModule module;

  public HomeModule_ProvideIHomeMvpViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public IHomeMvpView get() {
    return provideIHomeMvpView(module);
  }

  public static HomeModule_ProvideIHomeMvpViewFactory create(HomeModule module) {
    return new HomeModule_ProvideIHomeMvpViewFactory(module);
  }

  public static IHomeMvpView provideIHomeMvpView(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIHomeMvpView());
  }
}
