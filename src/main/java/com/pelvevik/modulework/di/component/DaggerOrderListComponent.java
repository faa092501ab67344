/*
 * Supplies an OrderListFragment with its presenter through Dagger. The Builder collects an
 * OrderListModule and a WorkApiComponent. The private constructor keeps the WorkApiComponent and
 * wraps the module's view factory in a memoizing provider. inject then builds an
 * OrderListPresenter around that view, gives it workApi from the WorkApiComponent and stores it in
 * the fragment's mPresenter field.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseLoadDataFragment_MembersInjector;
import com.pelvevik.modulework.di.module.OrderListModule;
import com.pelvevik.modulework.di.module.OrderListModule_ProvideIOrderListMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.OrderListPresenter;
import com.pelvevik.modulework.mvp.presenter.OrderListPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.OrderListPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IOrderListMvpView;
import com.pelvevik.modulework.ui.fragment.OrderListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * Wrapped in DoubleCheck, so every presenter built by one component instance shares a single
   * IOrderListMvpView, while a second component gets its own.
   */
  private Provider<IOrderListMvpView> provideIOrderListMvpViewProvider;

  /**
   * Kept rather than read once, so workApi() is asked again each time a presenter is built.
   */
  private final WorkApiComponent workApiComponent;

  private DaggerOrderListComponent(OrderListModule orderListModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(orderListModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing caches the result: each call makes a new presenter, so injecting two fragments gives
   * two presenters that share one view.
   */
  private OrderListPresenter orderListPresenter() {
    return injectOrderListPresenter(
        OrderListPresenter_Factory.newInstance(provideIOrderListMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OrderListModule orderListModuleParam,
      final WorkApiComponent workApiComponentParam) {
    this.provideIOrderListMvpViewProvider = DoubleCheck.provider(OrderListModule_ProvideIOrderListMvpViewFactory.create(orderListModuleParam));
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    injectOrderListFragment(orderListFragment);
  }

  private OrderListPresenter injectOrderListPresenter(OrderListPresenter instance) {
    // Throws NullPointerException if workApi() returns null, so a fragment never receives a
    // presenter lacking its API.
    OrderListPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    BaseLoadDataFragment_MembersInjector.injectMPresenter(instance, orderListPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    /**
     * Fails if either setter was never called, because both inputs are required before the
     * constructor may run.
     */
    public OrderListComponent build() {
      Preconditions.checkBuilderRequirement(orderListModule, OrderListModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerOrderListComponent(orderListModule, workApiComponent);
    }
  }
}
