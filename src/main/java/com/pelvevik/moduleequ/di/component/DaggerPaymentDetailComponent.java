/*
 * Provides PaymentDetailActivity with its presenter. The Builder accepts a PaymentDetailModule and
 * an EquApiComponent, both required, and passes them to the private constructor, which keeps the
 * parent and sets up a memoized view provider. inject creates a PaymentDetailPresenter from that
 * view, gives it EquApi from the parent, and assigns it to the activity's presenter field. The
 * same view instance is reused across inject calls on one component, while the presenter is new
 * each time.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.PaymentDetailModule;
import com.pelvevik.moduleequ.di.module.PaymentDetailModule_ProvideIPaymentDetailMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.PaymentDetailPresenter;
import com.pelvevik.moduleequ.mvp.presenter.PaymentDetailPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.PaymentDetailPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IPaymentDetailMvpView;
import com.pelvevik.moduleequ.ui.activity.PaymentDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPaymentDetailComponent implements PaymentDetailComponent {
  /**
   * DoubleCheck ensures PaymentDetailModule's view method runs only on the first request. The
   * resulting view is then shared by all presenters this component builds.
   */
  private Provider<IPaymentDetailMvpView> provideIPaymentDetailMvpViewProvider;

  /**
   * Source of EquApi. It is asked again whenever a presenter is made, so the parent decides
   * whether the value changes.
   */
  private final EquApiComponent equApiComponent;

  private DaggerPaymentDetailComponent(
      PaymentDetailModule paymentDetailModuleParam, EquApiComponent equApiComponentParam) {

    this.equApiComponent = equApiComponentParam;
    initialize(paymentDetailModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PaymentDetailPresenter paymentDetailPresenter() {
    // Two-step construction: the factory creates the presenter with the cached view, and the
    // members injector then sets EquApi.
    return injectPaymentDetailPresenter(PaymentDetailPresenter_Factory.newInstance(provideIPaymentDetailMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final PaymentDetailModule paymentDetailModuleParam,
      final EquApiComponent equApiComponentParam) {

      this.provideIPaymentDetailMvpViewProvider = DoubleCheck.provider(PaymentDetailModule_ProvideIPaymentDetailMvpViewFactory.create(paymentDetailModuleParam));
  }

  @Override
  public void inject(PaymentDetailActivity activity) {
    injectPaymentDetailActivity(activity);
  }

  private PaymentDetailPresenter injectPaymentDetailPresenter(
      PaymentDetailPresenter instance) {
    // checkNotNullFromComponent throws NullPointerException when the parent gives null. The
    // presenter is therefore never returned half-initialized.
    PaymentDetailPresenter_MembersInjector.injectEquApi(instance, Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
       return instance;
  }

  private PaymentDetailActivity injectPaymentDetailActivity(PaymentDetailActivity instance) {
    // Writes the finished presenter into the field declared by BaseCommActivity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, paymentDetailPresenter())
    ;return instance;
  }

  public static final class Builder {
    private PaymentDetailModule paymentDetailModule;

    private EquApiComponent equApiComponent;

    private Builder() {
    }

    public Builder paymentDetailModule(PaymentDetailModule paymentDetailModule) {
      // NullPointerException for a null argument, raised here rather than at build.
      this.paymentDetailModule = Preconditions.checkNotNull(paymentDetailModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Example: builder().paymentDetailModule(m).build() throws IllegalStateException because the
     * parent is missing. The module check comes first, so an empty Builder reports
     * PaymentDetailModule instead.
     */
    public PaymentDetailComponent build() {
      if (paymentDetailModule == null) {
        throw new IllegalStateException(PaymentDetailModule.class.getCanonicalName() + " must be set");
      }
      if (equApiComponent == null) {
        throw new IllegalStateException(EquApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentDetailComponent(paymentDetailModule, equApiComponent);
    }
  }
}
