/*
 * Sets the workApi field of a CheckInAgainPresenter that already exists. injectMembers takes the
 * value from the stored provider, while the static injectWorkApi takes it as an argument, which is
 * the call the factory makes.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInAgainPresenter_MembersInjector implements MembersInjector<CheckInAgainPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public CheckInAgainPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<CheckInAgainPresenter> create(Provider<WorkApi> workApiProvider) {
    return new CheckInAgainPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(CheckInAgainPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(CheckInAgainPresenter instance, WorkApi workApi) {
    // Writes the field directly, replacing any earlier value, so the field must be visible within
    // this package.
    instance.workApi = workApi;
  }
}
