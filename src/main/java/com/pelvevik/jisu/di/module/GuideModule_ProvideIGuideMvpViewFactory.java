/*
 * Dagger factory for IGuideMvpView: get and the static provideIGuideMvpView both reach
 * GuideModule.provideIGuideMvpView on the held module, so they return the view stored at module
 * construction and throw NullPointerException if that view was null.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IGuideMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideModule_ProvideIGuideMvpViewFactory implements Factory<IGuideMvpView> {
  private final GuideModule module;

  public GuideModule_ProvideIGuideMvpViewFactory(GuideModule module) {
    this.module = module;
  }

  @Override
  public IGuideMvpView get() {
    return provideIGuideMvpView(module);
  }

  public static GuideModule_ProvideIGuideMvpViewFactory create(GuideModule module) {
    return new GuideModule_ProvideIGuideMvpViewFactory(module);
  }

  public static IGuideMvpView provideIGuideMvpView(GuideModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIGuideMvpView());
  }
}
