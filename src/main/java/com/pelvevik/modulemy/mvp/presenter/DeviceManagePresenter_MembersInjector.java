/*
 * Sets the injected myApi field on a DeviceManagePresenter that already exists. injectMembers
 * takes a value from the provider, while the static injectMyApi lets the factory pass in a value
 * it already holds.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceManagePresenter_MembersInjector
    implements MembersInjector<DeviceManagePresenter> {
  private final Provider<MyApi> myApiProvider;

  public DeviceManagePresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<DeviceManagePresenter> create(Provider<MyApi> myApiProvider) {
    return new DeviceManagePresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(DeviceManagePresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(DeviceManagePresenter instance, MyApi myApi) {
    // A direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.myApi = myApi;
  }
}
