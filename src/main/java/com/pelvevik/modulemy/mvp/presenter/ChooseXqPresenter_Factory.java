/*
 * Supplies an area-selection presenter for injection: get constructs it with the view from one
 * provider, then assigns the API from the other through the members injector. Every get call
 * returns a new instance. The static create method builds the factory from the two providers, and
 * newInstance calls the constructor alone.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IChooseXqMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseXqPresenter_Factory implements Factory<ChooseXqPresenter> {
  private final Provider<IChooseXqMvpView> rootViewProvider;
  private final Provider<MyApi> myApiProvider;

  public ChooseXqPresenter_Factory(
      Provider<IChooseXqMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ChooseXqPresenter get() {
    ChooseXqPresenter instance = newInstance(rootViewProvider.get());
    // The API is assigned after construction, so the constructor itself cannot use it.
    ChooseXqPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static ChooseXqPresenter_Factory create(
      Provider<IChooseXqMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new ChooseXqPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static ChooseXqPresenter newInstance(IChooseXqMvpView rootView) {
    return new ChooseXqPresenter(rootView);
  }
}
