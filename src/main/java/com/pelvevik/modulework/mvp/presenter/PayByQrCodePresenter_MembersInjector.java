/*
 * Gives a PayByQrCodePresenter its WorkApi after the presenter has been built. injectMembers takes
 * one WorkApi from the provider on each call and passes it to the static injectWorkApi, which
 * writes the package-private field directly.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayByQrCodePresenter_MembersInjector implements MembersInjector<PayByQrCodePresenter> {
  private final Provider<WorkApi> workApiProvider;

  public PayByQrCodePresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<PayByQrCodePresenter> create(Provider<WorkApi> workApiProvider) {
    return new PayByQrCodePresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(PayByQrCodePresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  /**
   * Static, so a caller can set the field on an existing instance without creating an injector
   * object.
   */
  public static void injectWorkApi(PayByQrCodePresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
