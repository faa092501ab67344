/*
 * Builds a change-record presenter by passing the view from its provider to the constructor, then
 * assigning the API through the matching members injector. Each call to get creates a new
 * presenter and pulls a fresh value from both providers. The static create and newInstance methods
 * wrap the two constructors.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IChangeAuthRecordMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAuthRecordPresenter_Factory implements Factory<ChangeAuthRecordPresenter> {
  private final Provider<IChangeAuthRecordMvpView> rootViewProvider;
  private final Provider<MyApi> myApiProvider;

  public ChangeAuthRecordPresenter_Factory(
      Provider<IChangeAuthRecordMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ChangeAuthRecordPresenter get() {
    // Constructor injection has to come first, because the API field can only be set on an
    // instance that already exists.
    ChangeAuthRecordPresenter instance = newInstance(rootViewProvider.get());
    ChangeAuthRecordPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static ChangeAuthRecordPresenter_Factory create(
      Provider<IChangeAuthRecordMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new ChangeAuthRecordPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static ChangeAuthRecordPresenter newInstance(IChangeAuthRecordMvpView rootView) {
    return new ChangeAuthRecordPresenter(rootView);
  }
}
