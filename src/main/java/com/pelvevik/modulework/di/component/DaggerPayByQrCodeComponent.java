/*
 * Supplies a PayByQrCodeActivity with its presenter through Dagger. Builder.build checks that a
 * PayByQrCodeModule and a WorkApiComponent were both given, then constructs the component. That
 * step turns the module's view factory into a provider that creates the view once. Each inject
 * call creates a PayByQrCodePresenter from that view, fills its workApi field and assigns it to
 * the activity's mPresenter field through the BaseCommActivity injector.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.PayByQrCodeModule;
import com.pelvevik.modulework.di.module.PayByQrCodeModule_ProvideIPayByQrcodeMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.PayByQrCodePresenter;
import com.pelvevik.modulework.mvp.presenter.PayByQrCodePresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.PayByQrCodePresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IPayByQrCodeMvpView;
import com.pelvevik.modulework.ui.activity.PayByQrCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayByQrCodeComponent implements PayByQrCodeComponent {
  /**
   * Holds one IPayByQrCodeMvpView per component instance, created on the first get() and reused
   * after that.
   */
  private Provider<IPayByQrCodeMvpView> provideIPayByQrcodeMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  private DaggerPayByQrCodeComponent(PayByQrCodeModule payByQrCodeModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(payByQrCodeModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes from the memoized provider, but the presenter is new on every call.
   */
  private PayByQrCodePresenter payByQrCodePresenter() {
    return injectPayByQrCodePresenter(
        PayByQrCodePresenter_Factory.newInstance(provideIPayByQrcodeMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PayByQrCodeModule payByQrCodeModuleParam,
      final WorkApiComponent workApiComponentParam) {
    // DoubleCheck.provider calls the module factory only on the first get(), even when two threads
    // ask at once, and returns that same object afterwards.
    this.provideIPayByQrcodeMvpViewProvider = DoubleCheck.provider(PayByQrCodeModule_ProvideIPayByQrcodeMvpViewFactory.create(payByQrCodeModuleParam));
  }

  @Override
  public void inject(PayByQrCodeActivity payByQrCodeActivity) {
    injectPayByQrCodeActivity(payByQrCodeActivity);
  }

  private PayByQrCodePresenter injectPayByQrCodePresenter(PayByQrCodePresenter instance) {
    // workApi() must not return null; otherwise checkNotNullFromComponent throws before the
    // presenter reaches the activity.
    PayByQrCodePresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private PayByQrCodeActivity injectPayByQrCodeActivity(PayByQrCodeActivity instance) {
    // The presenter is fully built, with workApi set, before it is assigned to the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, payByQrCodePresenter());
    return instance;
  }

  public static final class Builder {
    private PayByQrCodeModule payByQrCodeModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    /**
     * A null module is rejected here, at the setter, rather than later at build().
     */
    public Builder payByQrCodeModule(PayByQrCodeModule payByQrCodeModule) {
      this.payByQrCodeModule = Preconditions.checkNotNull(payByQrCodeModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public PayByQrCodeComponent build() {
      Preconditions.checkBuilderRequirement(payByQrCodeModule, PayByQrCodeModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerPayByQrCodeComponent(payByQrCodeModule, workApiComponent);
    }
  }
}
