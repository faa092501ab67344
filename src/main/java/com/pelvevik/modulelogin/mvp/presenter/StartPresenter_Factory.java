/*
 * Builds a StartPresenter in two steps: the view from viewProvider goes to the constructor, then
 * the LoginApi from appApiProvider is set on the field named appApi through
 * StartPresenter_MembersInjector.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.IStartMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<IStartMvpView> viewProvider;

  private final Provider<LoginApi> appApiProvider;

  public StartPresenter_Factory(
      Provider<IStartMvpView> viewProvider, Provider<LoginApi> appApiProvider) {
    this.viewProvider = viewProvider;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public StartPresenter get() {
    // Construction comes first because the field can only be set on an instance that exists. Each
    // get() makes a new presenter and asks both providers again.
    StartPresenter instance = newInstance(viewProvider.get());
    StartPresenter_MembersInjector.injectAppApi(instance, appApiProvider.get());
    return instance;
  }

  public static StartPresenter_Factory create(
      Provider<IStartMvpView> viewProvider, Provider<LoginApi> appApiProvider) {
    return new StartPresenter_Factory(viewProvider, appApiProvider);
  }

  public static StartPresenter newInstance(IStartMvpView view) {
    return new StartPresenter(view);
  }
}
