/*
 * Assigns equApi to an existing PaymentDetailPresenter, either through injectMembers using the
 * held Provider or through the static injectEquApi, which the factory calls right after
 * construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDetailPresenter_MembersInjector implements MembersInjector<PaymentDetailPresenter> {
  private final Provider<EquApi> equApiProvider;

  public PaymentDetailPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<PaymentDetailPresenter> create(Provider<EquApi> equApiProvider) {
    return new PaymentDetailPresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(PaymentDetailPresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(PaymentDetailPresenter instance, EquApi equApi) {
    // Writes the field directly, which requires equApi to be non-private and the presenter to be
    // in this package.
    instance.equApi = equApi;
  }
}
