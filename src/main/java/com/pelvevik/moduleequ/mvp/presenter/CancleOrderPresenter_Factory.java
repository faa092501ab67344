/*
 * Builds CancleOrderPresenter through Dagger's Factory interface. get() constructs the presenter
 * with a view from rootViewProvider and then sets its equApi field through the members injector,
 * so the field is filled only after the constructor has run. create wraps the two providers.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.ICancleOrderMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancleOrderPresenter_Factory implements Factory<CancleOrderPresenter> {
  private final Provider<ICancleOrderMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public CancleOrderPresenter_Factory(
      Provider<ICancleOrderMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public CancleOrderPresenter get() {
    CancleOrderPresenter instance = newInstance(rootViewProvider.get());
    CancleOrderPresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static CancleOrderPresenter_Factory create(
      Provider<ICancleOrderMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new CancleOrderPresenter_Factory(rootViewProvider, equApiProvider);
  }

  /**
   * Only calls the constructor, so equApi stays null until it is injected separately.
   */
  public static CancleOrderPresenter newInstance(ICancleOrderMvpView rootView) {
    return new CancleOrderPresenter(rootView);
  }
}
