/*
 * Dagger factory for IHomePageMvpView that holds the HomePageModule it was created with and, on
 * each get, asks that module for its stored view through the static helper, which throws
 * NullPointerException when the module method yields null.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IHomePageMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageModule_ProvideIHomePageMvpViewFactory implements Factory<IHomePageMvpView> {
  private final HomePageModule module;

  public HomePageModule_ProvideIHomePageMvpViewFactory(HomePageModule module) {
    this.module = module;
  }

  @Override
  public IHomePageMvpView get() {
    return provideIHomePageMvpView(module);
  }

  public static HomePageModule_ProvideIHomePageMvpViewFactory create(HomePageModule module) {
    return new HomePageModule_ProvideIHomePageMvpViewFactory(module);
  }

  public static IHomePageMvpView provideIHomePageMvpView(HomePageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIHomePageMvpView());
  }
}
