/*
 * Creates ScanCodePresenter instances for Dagger. get constructs one with a view from
 * rootViewProvider, then sets its myApi field with a value from myApiProvider through
 * ScanCodePresenter_MembersInjector.injectMyApi. Both providers are read on each call.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IScanCodeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  private final Provider<IScanCodeMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public ScanCodePresenter_Factory(
      Provider<IScanCodeMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ScanCodePresenter get() {
    ScanCodePresenter instance = newInstance(rootViewProvider.get());
    // Field injection has to follow construction, since myApi is not a constructor argument.
    ScanCodePresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static ScanCodePresenter_Factory create(
      Provider<IScanCodeMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new ScanCodePresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static ScanCodePresenter newInstance(IScanCodeMvpView rootView) {
    return new ScanCodePresenter(rootView);
  }
}
