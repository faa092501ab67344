/*
 * Fills the equApi field of an existing PayResultPresenter, either from a held Provider in
 * injectMembers or from a given value in the static injectEquApi, which the factory calls after
 * construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultPresenter_MembersInjector implements MembersInjector<PayResultPresenter> {
  private final Provider<EquApi> equApiProvider;

  public PayResultPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<PayResultPresenter> create(Provider<EquApi> equApiProvider) {
    return new PayResultPresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(PayResultPresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(PayResultPresenter instance, EquApi equApi) {
    // Direct field access needs equApi to stay non-private and the presenter to stay in this
    // package.
    instance.equApi = equApi;
  }
}
