/*
 * Assembles CancleOrderActivity's dependencies. The builder takes a CancleOrderModule and an
 * EquApiComponent, both required, and initialize caches the module's view factory. Each inject
 * call constructs a CancleOrderPresenter around the cached view, injects the EquApi supplied by
 * the EquApiComponent, and writes the result into the activity's mPresenter.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.CancleOrderModule;
import com.pelvevik.moduleequ.di.module.CancleOrderModule_ProvideICancleOrderMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.CancleOrderPresenter;
import com.pelvevik.moduleequ.mvp.presenter.CancleOrderPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.CancleOrderPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.ICancleOrderMvpView;
import com.pelvevik.moduleequ.ui.activity.CancleOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancleOrderComponent implements CancleOrderComponent {
  /**
   * Wrapped in DoubleCheck, so repeated gets on this component return one view instance rather
   * than asking the module again.
   */
  private Provider<ICancleOrderMvpView> provideICancleOrderMvpViewProvider;

  private final EquApiComponent equApiComponent;

  private DaggerCancleOrderComponent(
      CancleOrderModule cancleOrderModuleParam, EquApiComponent equApiComponentParam) {
    this.equApiComponent = equApiComponentParam;
    initialize(cancleOrderModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call makes another presenter, so re-injecting the same activity replaces its
   * mPresenter with a new object that still shares the old view.
   */
  private CancleOrderPresenter cancleOrderPresenter() {
    return injectCancleOrderPresenter(
        CancleOrderPresenter_Factory.newInstance(provideICancleOrderMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final CancleOrderModule cancleOrderModuleParam, final EquApiComponent equApiComponentParam) {
    this.provideICancleOrderMvpViewProvider =
        DoubleCheck.provider(
            CancleOrderModule_ProvideICancleOrderMvpViewFactory.create(cancleOrderModuleParam));
  }

  @Override
  public void inject(CancleOrderActivity cancleOrderActivity) {
    injectCancleOrderActivity(cancleOrderActivity);
  }

  private CancleOrderPresenter injectCancleOrderPresenter(CancleOrderPresenter instance) {
    // Runs after construction, so the EquApi is absent while the constructor executes; a null from
    // the EquApiComponent throws NullPointerException.
    CancleOrderPresenter_MembersInjector.injectEquApi(
        instance,
        Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
    return instance;
  }

  private CancleOrderActivity injectCancleOrderActivity(CancleOrderActivity instance) {
    // Presenter construction and EquApi injection finish before the activity's field is assigned.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, cancleOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private CancleOrderModule cancleOrderModule;

    private EquApiComponent equApiComponent;

    private Builder() {}

    /**
     * Null is refused here with NullPointerException; an unset module is caught later by build.
     */
    public Builder cancleOrderModule(CancleOrderModule cancleOrderModule) {
      this.cancleOrderModule = Preconditions.checkNotNull(cancleOrderModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input is missing.
     */
    public CancleOrderComponent build() {
      Preconditions.checkBuilderRequirement(cancleOrderModule, CancleOrderModule.class);
      Preconditions.checkBuilderRequirement(equApiComponent, EquApiComponent.class);
      return new DaggerCancleOrderComponent(cancleOrderModule, equApiComponent);
    }
  }
}
