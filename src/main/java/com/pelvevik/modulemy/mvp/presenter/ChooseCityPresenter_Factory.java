/*
 * Produces a city-selection presenter for injection. get first builds the presenter from the view
 * provider, then sets its API field through the members injector, so every call returns a new,
 * fully wired instance. create and newInstance are static shortcuts for the factory and the
 * constructor.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IChooseCityMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityPresenter_Factory implements Factory<ChooseCityPresenter> {
  private final Provider<IChooseCityMvpView> rootViewProvider;
  private final Provider<MyApi> myApiProvider;

  public ChooseCityPresenter_Factory(
      Provider<IChooseCityMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ChooseCityPresenter get() {
    ChooseCityPresenter instance = newInstance(rootViewProvider.get());
    // The field can be set only on the instance already built by the constructor.
    ChooseCityPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static ChooseCityPresenter_Factory create(
      Provider<IChooseCityMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new ChooseCityPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static ChooseCityPresenter newInstance(IChooseCityMvpView rootView) {
    return new ChooseCityPresenter(rootView);
  }
}
