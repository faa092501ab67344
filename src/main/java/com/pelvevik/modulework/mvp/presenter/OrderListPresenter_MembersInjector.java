/*
 * Fills OrderListPresenter's injected workApi field on an existing instance, taking a fresh value
 * from the provider on each injectMembers call. The static injectWorkApi is also used by
 * OrderListPresenter_Factory, and it can assign the field directly because the field is
 * package-private and both classes share a package.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListPresenter_MembersInjector
    implements MembersInjector<OrderListPresenter> {
  private final Provider<WorkApi> workApiProvider;

  public OrderListPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
    this.workApiProvider = workApiProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<WorkApi> workApiProvider) {
    return new OrderListPresenter_MembersInjector(workApiProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    injectWorkApi(instance, workApiProvider.get());
  }

  public static void injectWorkApi(OrderListPresenter instance, WorkApi workApi) {
    instance.workApi = workApi;
  }
}
