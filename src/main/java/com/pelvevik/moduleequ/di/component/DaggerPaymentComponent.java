/*
 * Assembles the dependencies of PaymentActivity. The Builder gathers a PaymentModule and an
 * EquApiComponent, and construction stores the parent and memoizes the module's view factory.
 * inject then builds a PaymentPresenter from the cached view, adds EquApi from the parent, and
 * stores it on the activity. build rejects a missing input, so inject always runs on a complete
 * graph.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.PaymentModule;
import com.pelvevik.moduleequ.di.module.PaymentModule_ProvideIPaymentMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.PaymentPresenter;
import com.pelvevik.moduleequ.mvp.presenter.PaymentPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.PaymentPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IPayMentMvpView;
import com.pelvevik.moduleequ.ui.activity.PaymentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPaymentComponent implements PaymentComponent {
  /**
   * The module's view method runs once, on the first get(). Later presenters from this component
   * receive that same instance.
   */
  private Provider<IPayMentMvpView> provideIPaymentMvpViewProvider;

  /**
   * Queried for EquApi on every presenter construction.
   */
  private final EquApiComponent equApiComponent;

  private DaggerPaymentComponent(
      PaymentModule paymentModuleParam, EquApiComponent equApiComponentParam) {

    this.equApiComponent = equApiComponentParam;
    initialize(paymentModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PaymentPresenter paymentPresenter() {
    // Builds a fresh presenter on each call. The constructor receives the view, then EquApi is
    // injected into its fields.
    return injectPaymentPresenter(PaymentPresenter_Factory.newInstance(provideIPaymentMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final PaymentModule paymentModuleParam,
      final EquApiComponent equApiComponentParam) {

      this.provideIPaymentMvpViewProvider = DoubleCheck.provider(PaymentModule_ProvideIPaymentMvpViewFactory.create(paymentModuleParam));
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentActivity(activity);
  }

  private PaymentPresenter injectPaymentPresenter(
      PaymentPresenter instance) {
    // A null from equApi() makes this throw NullPointerException before the presenter reaches the
    // activity.
    PaymentPresenter_MembersInjector.injectEquApi(instance, Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
       return instance;
  }

  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    // The activity's mPresenter field comes from BaseCommActivity. Each inject call replaces it.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, paymentPresenter())
    ;return instance;
  }

  public static final class Builder {
    private PaymentModule paymentModule;

    private EquApiComponent equApiComponent;

    private Builder() {
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      // Rejects null at once with NullPointerException.
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Checks the module first, then the parent. Example: build with neither set throws
     * IllegalStateException whose message is PaymentModule's canonical name plus " must be set".
     */
    public PaymentComponent build() {
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (equApiComponent == null) {
        throw new IllegalStateException(EquApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentComponent(paymentModule, equApiComponent);
    }
  }
}
