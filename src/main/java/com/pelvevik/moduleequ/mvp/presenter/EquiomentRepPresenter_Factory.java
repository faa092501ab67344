/*
 * Builds EquiomentRepPresenter through Dagger's Factory interface. get() constructs the presenter
 * with a view from rootViewProvider and then sets its equApi field through the members injector,
 * so the field is filled only after the constructor has run. create wraps the two providers.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IEquiomentRepMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquiomentRepPresenter_Factory implements Factory<EquiomentRepPresenter> {
  private final Provider<IEquiomentRepMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public EquiomentRepPresenter_Factory(
      Provider<IEquiomentRepMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public EquiomentRepPresenter get() {
    EquiomentRepPresenter instance = newInstance(rootViewProvider.get());
    EquiomentRepPresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static EquiomentRepPresenter_Factory create(
      Provider<IEquiomentRepMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new EquiomentRepPresenter_Factory(rootViewProvider, equApiProvider);
  }

  /**
   * Only calls the constructor, so equApi stays null until it is injected separately.
   */
  public static EquiomentRepPresenter newInstance(IEquiomentRepMvpView rootView) {
    return new EquiomentRepPresenter(rootView);
  }
}
