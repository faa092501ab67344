/*
 * Builds BindDevicePresenter instances by constructing each one with the view from
 * rootViewProvider and then filling workApi through BindDevicePresenter_MembersInjector. Every
 * get() call returns a new instance with both dependencies set.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IBindDeviceMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindDevicePresenter_Factory implements Factory<BindDevicePresenter> {
  private final Provider<IBindDeviceMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public BindDevicePresenter_Factory(
      Provider<IBindDeviceMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public BindDevicePresenter get() {
    BindDevicePresenter instance = newInstance(rootViewProvider.get());
    BindDevicePresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static BindDevicePresenter_Factory create(
      Provider<IBindDeviceMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new BindDevicePresenter_Factory(rootViewProvider, workApiProvider);
  }

  /**
   * Builds the presenter without workApi. A caller that uses this directly must inject workApi
   * before calling bindLock.
   */
  public static BindDevicePresenter newInstance(IBindDeviceMvpView rootView) {
    return new BindDevicePresenter(rootView);
  }
}
