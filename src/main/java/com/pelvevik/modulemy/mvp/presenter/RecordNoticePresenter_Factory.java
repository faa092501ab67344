/*
 * Creates RecordNoticePresenter instances for Dagger. get builds one around a view from
 * rootViewProvider and then sets its myApi field with a value from myApiProvider through
 * RecordNoticePresenter_MembersInjector.injectMyApi. Both providers are read on every call.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IRecordNoticeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordNoticePresenter_Factory implements Factory<RecordNoticePresenter> {
  private final Provider<IRecordNoticeMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public RecordNoticePresenter_Factory(
      Provider<IRecordNoticeMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public RecordNoticePresenter get() {
    RecordNoticePresenter instance = newInstance(rootViewProvider.get());
    // myApi is a field rather than a constructor argument, so it can only be set once the instance
    // exists.
    RecordNoticePresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static RecordNoticePresenter_Factory create(
      Provider<IRecordNoticeMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new RecordNoticePresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static RecordNoticePresenter newInstance(IRecordNoticeMvpView rootView) {
    return new RecordNoticePresenter(rootView);
  }
}
