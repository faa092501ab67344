/*
 * Dagger factory for DeviceManagePresenter. Each call to get builds a new presenter through its
 * constructor, using the view from rootViewProvider, and then sets myApi through
 * DeviceManagePresenter_MembersInjector. create and newInstance are static entry points for
 * component code.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IDeviceManageMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManagePresenter_Factory implements Factory<DeviceManagePresenter> {
  private final Provider<IDeviceManageMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public DeviceManagePresenter_Factory(
      Provider<IDeviceManageMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public DeviceManagePresenter get() {
    DeviceManagePresenter instance = newInstance(rootViewProvider.get());
    // Field injection can only run once the instance exists, so this step must come after
    // construction.
    DeviceManagePresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static DeviceManagePresenter_Factory create(
      Provider<IDeviceManageMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new DeviceManagePresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static DeviceManagePresenter newInstance(IDeviceManageMvpView rootView) {
    return new DeviceManagePresenter(rootView);
  }
}
