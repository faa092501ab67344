/*
 * Dagger factory for SomeKeyDetailPresenter. get() builds the presenter from the provided view and
 * then fills its myApi field through SomeKeyDetailPresenter_MembersInjector, so myApi is still
 * unset while the constructor runs.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ISomeKeyDetailMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SomeKeyDetailPresenter_Factory implements Factory<SomeKeyDetailPresenter> {
  private final Provider<ISomeKeyDetailMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public SomeKeyDetailPresenter_Factory(
      Provider<ISomeKeyDetailMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public SomeKeyDetailPresenter get() {
    // Each call returns a new presenter; only the providers decide whether its view or API is
    // shared.
    SomeKeyDetailPresenter instance = newInstance(rootViewProvider.get());
    SomeKeyDetailPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  /**
   * create and newInstance let other Dagger code build the factory, or a bare presenter without
   * field injection.
   */
  public static SomeKeyDetailPresenter_Factory create(
      Provider<ISomeKeyDetailMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new SomeKeyDetailPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static SomeKeyDetailPresenter newInstance(ISomeKeyDetailMvpView rootView) {
    return new SomeKeyDetailPresenter(rootView);
  }
}
