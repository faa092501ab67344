/*
 * Builds a GuidePresenter for Dagger. get constructs the presenter from the view provider, then
 * sets its appApi field through GuidePresenter_MembersInjector. The field is therefore filled only
 * after the constructor returns.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.mvp.view.IGuideMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final Provider<IGuideMvpView> viewProvider;

  private final Provider<AppApi> appApiProvider;

  public GuidePresenter_Factory(
      Provider<IGuideMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    this.viewProvider = viewProvider;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public GuidePresenter get() {
    // Every get call makes a new presenter and asks both providers again; no instance is cached
    // here.
    GuidePresenter instance = newInstance(viewProvider.get());
    GuidePresenter_MembersInjector.injectAppApi(instance, appApiProvider.get());
    return instance;
  }

  public static GuidePresenter_Factory create(
      Provider<IGuideMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    return new GuidePresenter_Factory(viewProvider, appApiProvider);
  }

  public static GuidePresenter newInstance(IGuideMvpView mRootView) {
    return new GuidePresenter(mRootView);
  }
}
