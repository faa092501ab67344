/*
 * Sets equApi on an existing PaymentPresenter, either through injectMembers with the held Provider
 * or through the static injectEquApi, which the factory calls after construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentPresenter> {
  private final Provider<EquApi> equApiProvider;

  public PaymentPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<PaymentPresenter> create(Provider<EquApi> equApiProvider) {
    return new PaymentPresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(PaymentPresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(PaymentPresenter instance, EquApi equApi) {
    // Direct assignment needs equApi to stay non-private and the presenter to stay in this
    // package.
    instance.equApi = equApi;
  }
}
