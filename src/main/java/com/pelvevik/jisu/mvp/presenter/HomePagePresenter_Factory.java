/*
 * Builds a HomePagePresenter for Dagger. get constructs the presenter from the view provider, then
 * fills its appApi field through HomePagePresenter_MembersInjector. appApi is therefore still null
 * inside the constructor.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.mvp.view.IHomePageMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<IHomePageMvpView> viewProvider;

  private final Provider<AppApi> appApiProvider;

  public HomePagePresenter_Factory(
      Provider<IHomePageMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    this.viewProvider = viewProvider;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public HomePagePresenter get() {
    // Each get call asks both providers again and returns a new presenter; nothing is cached.
    HomePagePresenter instance = newInstance(viewProvider.get());
    HomePagePresenter_MembersInjector.injectAppApi(instance, appApiProvider.get());
    return instance;
  }

  public static HomePagePresenter_Factory create(
      Provider<IHomePageMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    return new HomePagePresenter_Factory(viewProvider, appApiProvider);
  }

  /**
   * Runs only the constructor, so appApi stays unset.
   */
  public static HomePagePresenter newInstance(IHomePageMvpView mRootView) {
    return new HomePagePresenter(mRootView);
  }
}
