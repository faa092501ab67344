/*
 * Sets the workApi field of a CheckInCreatePresenter that already exists. injectMembers uses the
 * stored provider, while the static injectWorkApi takes the value directly and is the call the
 * factory uses.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInCreatePresenter_MembersInjector implements MembersInjector<CheckInCreatePresenter> {
  private final Provider<WorkApi> workApiProvider;

  public CheckInCreatePresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<CheckInCreatePresenter> create(Provider<WorkApi> workApiProvider) {
    return new CheckInCreatePresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(CheckInCreatePresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(CheckInCreatePresenter instance, WorkApi workApi) {
    // Assigns the package-visible field directly, replacing any value set earlier.
    instance.workApi = workApi;
  }
}
