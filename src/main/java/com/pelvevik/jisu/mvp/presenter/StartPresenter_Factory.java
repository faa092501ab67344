/*
 * Creates a StartPresenter on each get(): it takes a view from viewProvider, calls the
 * constructor, then sets appApi through StartPresenter_MembersInjector with a value from
 * appApiProvider. create() only stores the two providers.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.mvp.view.IStartMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<IStartMvpView> viewProvider;

  private final Provider<AppApi> appApiProvider;

  public StartPresenter_Factory(
      Provider<IStartMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    this.viewProvider = viewProvider;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public StartPresenter get() {
    // The constructor runs first, so appApi is unset until the next line injects it.
    StartPresenter instance = newInstance(viewProvider.get());
    StartPresenter_MembersInjector.injectAppApi(instance, appApiProvider.get());
    return instance;
  }

  public static StartPresenter_Factory create(
      Provider<IStartMvpView> viewProvider, Provider<AppApi> appApiProvider) {
    return new StartPresenter_Factory(viewProvider, appApiProvider);
  }

  public static StartPresenter newInstance(IStartMvpView view) {
    return new StartPresenter(view);
  }
}
