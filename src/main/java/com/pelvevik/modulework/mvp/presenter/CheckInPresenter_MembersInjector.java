/*
 * Sets the @Inject field workApi on an existing CheckInPresenter. injectMembers takes the value
 * from the stored provider, while the static injectWorkApi, which the factory uses, takes it
 * directly.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInPresenter_MembersInjector implements MembersInjector<CheckInPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public CheckInPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<CheckInPresenter> create(Provider<WorkApi> workApiProvider) {
    return new CheckInPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(CheckInPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(CheckInPresenter instance, WorkApi workApi) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.workApi = workApi;
  }
}
