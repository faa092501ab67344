/*
 * Builds OrderListPresenter instances for dependency injection: get() calls the constructor with
 * the current root view and then sets workApi through OrderListPresenter_MembersInjector. Each
 * get() call therefore returns a new, fully injected presenter, and create and newInstance are
 * static entry points for the factory and for the bare presenter.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IOrderListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<IOrderListMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public OrderListPresenter_Factory(
      Provider<IOrderListMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public OrderListPresenter get() {
    // The constructor runs first and the field comes second, because workApi is a field rather
    // than a constructor argument.
    OrderListPresenter instance = newInstance(rootViewProvider.get());
    OrderListPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static OrderListPresenter_Factory create(
      Provider<IOrderListMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new OrderListPresenter_Factory(rootViewProvider, workApiProvider);
  }

  public static OrderListPresenter newInstance(IOrderListMvpView rootView) {
    return new OrderListPresenter(rootView);
  }
}
