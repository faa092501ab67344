/*
 * Fills the presenter's injected field. injectMembers takes a WorkApi from the provider and writes
 * it into the package-private workApi field through injectWorkApi, which the factory also calls
 * directly after construction.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WisdomLockPresenter_MembersInjector
    implements MembersInjector<WisdomLockPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public WisdomLockPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<WisdomLockPresenter> create(Provider<WorkApi> workApiProvider) {
    return new WisdomLockPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(WisdomLockPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(WisdomLockPresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
