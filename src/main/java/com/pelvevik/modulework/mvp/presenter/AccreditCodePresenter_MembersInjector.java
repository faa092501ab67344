/*
 * Sets the package-private workApi field on an existing AccreditCodePresenter. The factory calls
 * the static injectWorkApi with a value it already has, while injectMembers first fetches a
 * WorkApi from the stored provider.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccreditCodePresenter_MembersInjector implements MembersInjector<AccreditCodePresenter> {
  private final Provider<WorkApi> workApiProvider;

  public AccreditCodePresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<AccreditCodePresenter> create(Provider<WorkApi> workApiProvider) {
    return new AccreditCodePresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(AccreditCodePresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  /**
   * A direct field write, which works because this class is in the presenter's package.
   */
  public static void injectWorkApi(AccreditCodePresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
