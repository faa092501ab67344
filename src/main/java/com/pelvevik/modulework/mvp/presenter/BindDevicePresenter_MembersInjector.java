/*
 * Assigns the package-private workApi field of BindDevicePresenter. In injectMembers the value
 * comes from the stored provider, and in the static injectWorkApi the factory passes it in.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindDevicePresenter_MembersInjector implements MembersInjector<BindDevicePresenter> {
  private final Provider<WorkApi> workApiProvider;

  public BindDevicePresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<BindDevicePresenter> create(Provider<WorkApi> workApiProvider) {
    return new BindDevicePresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(BindDevicePresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(BindDevicePresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
