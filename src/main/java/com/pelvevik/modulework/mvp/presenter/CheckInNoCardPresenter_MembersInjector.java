/*
 * Fills the field-injected WorkApi of an already built CheckInNoCardPresenter, taking it from the
 * provider in injectMembers. The static injectWorkApi is shared with the factory.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInNoCardPresenter_MembersInjector implements MembersInjector<CheckInNoCardPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public CheckInNoCardPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<CheckInNoCardPresenter> create(Provider<WorkApi> workApiProvider) {
    return new CheckInNoCardPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(CheckInNoCardPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(CheckInNoCardPresenter instance, WorkApi workApi) {
    // Direct assignment works because workApi is package-private and this class is in the same
    // package.
    instance.workApi = workApi;
  }
}
