/*
 * Builds MyDevicePresenter objects for Dagger in two steps. get() first calls the constructor with
 * the view taken from rootViewProvider. It then sets the equApi field through
 * MyDevicePresenter_MembersInjector, using a value from equApiProvider. The static create and
 * newInstance helpers let callers build the factory, or a bare presenter without the field set.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IMyDeviceMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDevicePresenter_Factory implements Factory<MyDevicePresenter> {
  private final Provider<IMyDeviceMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public MyDevicePresenter_Factory(
          Provider<IMyDeviceMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public MyDevicePresenter get() {
    // The constructor runs before equApi is assigned on the next line, so code inside the
    // presenter's constructor cannot rely on equApi.
    MyDevicePresenter instance = newInstance(rootViewProvider.get());
    MyDevicePresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static MyDevicePresenter_Factory create(
          Provider<IMyDeviceMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new MyDevicePresenter_Factory(rootViewProvider, equApiProvider);
  }

  public static MyDevicePresenter newInstance(IMyDeviceMvpView rootView) {
    return new MyDevicePresenter(rootView);
  }
}
