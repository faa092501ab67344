/*
 * Dagger factory that builds a SelectXqPresenter. get() takes a view from its provider, constructs
 * the presenter, and then sets the myApi field through the members injector. Because the field is
 * set after construction, the constructor cannot use myApi.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ISelectXqMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectXqPresenter_Factory implements Factory<SelectXqPresenter> {
  private final Provider<ISelectXqMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public SelectXqPresenter_Factory(
      Provider<ISelectXqMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public SelectXqPresenter get() {
    // Each call builds a new presenter; the providers alone decide whether the view and the API
    // are shared.
    SelectXqPresenter instance = newInstance(rootViewProvider.get());
    SelectXqPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static SelectXqPresenter_Factory create(
      Provider<ISelectXqMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new SelectXqPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static SelectXqPresenter newInstance(ISelectXqMvpView rootView) {
    return new SelectXqPresenter(rootView);
  }
}
