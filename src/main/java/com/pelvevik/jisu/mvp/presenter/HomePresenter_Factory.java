/*
 * Creates a HomePresenter on each get(): it takes a view from viewProvider, calls the constructor,
 * then sets the appApi field through HomePresenter_MembersInjector. Both providers are queried
 * once per call, and create() only wraps them without building anything yet.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.mvp.view.IHomeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<IHomeMvpView> viewProvider;

  private final Provider<AppApi> appApiProvider;

  public HomePresenter_Factory(
      Provider<IHomeMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    this.viewProvider = viewProvider;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor runs first, so appApi stays unset until the next line injects it.
    HomePresenter instance = newInstance(viewProvider.get());
    HomePresenter_MembersInjector.injectAppApi(instance, appApiProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<IHomeMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    return new HomePresenter_Factory(viewProvider, appApiProvider);
  }

  public static HomePresenter newInstance(IHomeMvpView view) {
    return new HomePresenter(view);
  }
}
