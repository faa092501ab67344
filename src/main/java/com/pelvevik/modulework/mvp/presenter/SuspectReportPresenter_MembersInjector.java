/*
 * Sets the package-private workApi field on an existing SuspectReportPresenter. injectMembers asks
 * the provider for a WorkApi on each call, while the static injectWorkApi takes the value directly
 * and is used by the factory right after construction. Writing the field directly works because
 * both classes share a package.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuspectReportPresenter_MembersInjector implements MembersInjector<SuspectReportPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public SuspectReportPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<SuspectReportPresenter> create(Provider<WorkApi> workApiProvider) {
    return new SuspectReportPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(SuspectReportPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(SuspectReportPresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
