/*
 * Supplies PayResultActivity with its presenter. Builder inputs, a PayResultModule and an
 * EquApiComponent, flow into the constructor, which keeps the parent and caches the module's view
 * provider. Each inject call creates a PayResultPresenter around that cached view, sets its EquApi
 * from the parent, and assigns it to the activity. The Builder must have both values before build
 * or construction stops with an exception.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.PayResultModule;
import com.pelvevik.moduleequ.di.module.PayResultModule_ProvideIPayResultMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.PayResultPresenter;
import com.pelvevik.moduleequ.mvp.presenter.PayResultPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.PayResultPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IPayResultMvpView;
import com.pelvevik.moduleequ.ui.activity.PayResultActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayResultComponent implements PayResultComponent {
  /**
   * DoubleCheck memoizes the module's view. The first get() computes it, and every later get() on
   * this component returns the same object.
   */
  private Provider<IPayResultMvpView> provideIPayResultMvpViewProvider;

  /**
   * The parent that provides EquApi each time a presenter is assembled.
   */
  private final EquApiComponent equApiComponent;

  private DaggerPayResultComponent(
      PayResultModule payResultModuleParam, EquApiComponent equApiComponentParam) {

    this.equApiComponent = equApiComponentParam;
    initialize(payResultModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PayResultPresenter payResultPresenter() {
    // A presenter is not cached. Each call constructs one with the shared view and passes it on
    // for EquApi injection before returning it.
    return injectPayResultPresenter(PayResultPresenter_Factory.newInstance(provideIPayResultMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final PayResultModule payResultModuleParam,
      final EquApiComponent equApiComponentParam) {

      this.provideIPayResultMvpViewProvider = DoubleCheck.provider(PayResultModule_ProvideIPayResultMvpViewFactory.create(payResultModuleParam));
  }

  @Override
  public void inject(PayResultActivity activity) {
    injectPayResultActivity(activity);
  }

  private PayResultPresenter injectPayResultPresenter(
      PayResultPresenter instance) {
    // Fails with NullPointerException when the parent returns null for equApi(). A presenter with
    // a missing dependency is never handed out.
    PayResultPresenter_MembersInjector.injectEquApi(instance, Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
       return instance;
  }

  private PayResultActivity injectPayResultActivity(PayResultActivity instance) {
    // Fills the presenter field inherited from BaseCommActivity. Repeated calls overwrite it with
    // a new presenter.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, payResultPresenter())
    ;return instance;
  }

  public static final class Builder {
    private PayResultModule payResultModule;

    private EquApiComponent equApiComponent;

    private Builder() {
    }

    public Builder payResultModule(PayResultModule payResultModule) {
      // null is rejected with NullPointerException at the point of the call.
      this.payResultModule = Preconditions.checkNotNull(payResultModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Example: setting only equApiComponent and calling build throws IllegalStateException naming
     * PayResultModule. With both set, it returns a new component each call, each with its own
     * cached view.
     */
    public PayResultComponent build() {
      if (payResultModule == null) {
        throw new IllegalStateException(PayResultModule.class.getCanonicalName() + " must be set");
      }
      if (equApiComponent == null) {
        throw new IllegalStateException(EquApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayResultComponent(payResultModule, equApiComponent);
    }
  }
}
