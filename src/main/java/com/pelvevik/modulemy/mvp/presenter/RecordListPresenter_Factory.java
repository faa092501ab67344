/*
 * Creates RecordListPresenter instances for Dagger. get builds one with a view from
 * rootViewProvider, then sets its myApi field through
 * RecordListPresenter_MembersInjector.injectMyApi with a value from myApiProvider. Both providers
 * are queried, and a new presenter is built, on each call.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IRecordListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordListPresenter_Factory implements Factory<RecordListPresenter> {
  private final Provider<IRecordListMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public RecordListPresenter_Factory(
      Provider<IRecordListMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public RecordListPresenter get() {
    RecordListPresenter instance = newInstance(rootViewProvider.get());
    // The field is set after construction because myApi is injected as a field, not taken as a
    // constructor argument.
    RecordListPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static RecordListPresenter_Factory create(
      Provider<IRecordListMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new RecordListPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static RecordListPresenter newInstance(IRecordListMvpView rootView) {
    return new RecordListPresenter(rootView);
  }
}
