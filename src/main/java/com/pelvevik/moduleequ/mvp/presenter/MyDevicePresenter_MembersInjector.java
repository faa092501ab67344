/*
 * Sets the equApi field on a MyDevicePresenter that already exists, either through injectMembers
 * with the held Provider or through the static injectEquApi, which the factory also calls after
 * construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDevicePresenter_MembersInjector implements MembersInjector<MyDevicePresenter> {
  private final Provider<EquApi> equApiProvider;

  public MyDevicePresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<MyDevicePresenter> create(Provider<EquApi> equApiProvider) {
    return new MyDevicePresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(MyDevicePresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(MyDevicePresenter instance, EquApi equApi) {
    // Writes the field directly, so equApi must stay non-private and the presenter must stay in
    // this package.
    instance.equApi = equApi;
  }
}
