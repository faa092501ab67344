/*
 * Lets Dagger obtain the IOrderListMvpView from an OrderListModule: get() delegates to the static
 * provideIOrderListMvpView, which calls the module's method and throws if it returns null, so a
 * module built with a null view fails on first lookup rather than injecting null.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IOrderListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideIOrderListMvpViewFactory
    implements Factory<IOrderListMvpView> {
  private final OrderListModule module;

  public OrderListModule_ProvideIOrderListMvpViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public IOrderListMvpView get() {
    return provideIOrderListMvpView(module);
  }

  public static OrderListModule_ProvideIOrderListMvpViewFactory create(OrderListModule module) {
    return new OrderListModule_ProvideIOrderListMvpViewFactory(module);
  }

  public static IOrderListMvpView provideIOrderListMvpView(OrderListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIOrderListMvpView());
  }
}
