/*
 * Supplies ForgetPsdEmployeActivity with its ForgetPsdEmployePresenter. Calling inject() runs a
 * fixed chain: obtain the cached IForgetPsdEmployeMvpView from ForgetPsdEmployeModule, construct
 * the presenter with it, set its LoginApi from the parent LoginApiComponent, then store the
 * presenter in the activity's mPresenter. Only the view is cached by this component, so each
 * inject() yields a separate presenter over the same view.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.ForgetPsdEmployeModule;
import com.pelvevik.modulelogin.di.module.ForgetPsdEmployeModule_ProvideIForgetPsdMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdEmployePresenter;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdEmployePresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdEmployePresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdEmployeMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.ForgetPsdEmployeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 忘记密码(员工号)
 */
public final class DaggerForgetPsdEmployeComponent implements ForgetPsdEmployeComponent {
  /**
   * Caches the IForgetPsdEmployeMvpView from the module; DoubleCheck runs the module method at
   * most once per component.
   */
  private Provider<IForgetPsdEmployeMvpView> provideIForgetPsdMvpViewProvider;

  /**
   * Parent component taken from the Builder; the source of LoginApi.
   */
  private final LoginApiComponent loginApiComponent;

  private DaggerForgetPsdEmployeComponent(Builder builder) {
    assert builder != null;
    this.loginApiComponent = builder.loginApiComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideIForgetPsdMvpViewProvider =
        DoubleCheck.provider(
            ForgetPsdEmployeModule_ProvideIForgetPsdMvpViewFactory.create(
                builder.forgetPsdEmployeModule));
  }

  @Override
  public void inject(ForgetPsdEmployeActivity forgetPsdEmployeActivity) {
    injectForgetPsdEmployeActivity(forgetPsdEmployeActivity);
  }

  private ForgetPsdEmployePresenter injectForgetPsdEmployePresenter(
      ForgetPsdEmployePresenter instance) {
    // A null LoginApi from the parent throws NullPointerException here instead of reaching the
    // presenter.
    ForgetPsdEmployePresenter_MembersInjector.injectLoginApi(
        instance,
        Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  private ForgetPsdEmployePresenter forgetPsdEmployePresenter() {
    // LoginApi arrives after the constructor returns, so it is unset while the presenter is being
    // constructed.
    return injectForgetPsdEmployePresenter(
        ForgetPsdEmployePresenter_Factory.newInstance(provideIForgetPsdMvpViewProvider.get()));
  }

  private ForgetPsdEmployeActivity injectForgetPsdEmployeActivity(
      ForgetPsdEmployeActivity instance) {
    // mPresenter is assigned a presenter whose injection is already complete.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, forgetPsdEmployePresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPsdEmployeModule forgetPsdEmployeModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {}

    public Builder forgetPsdEmployeModule(ForgetPsdEmployeModule forgetPsdEmployeModule) {
      this.forgetPsdEmployeModule = Preconditions.checkNotNull(forgetPsdEmployeModule);
      return this;
    }

    public Builder loginApiComponent(LoginApiComponent loginApiComponent) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponent);
      return this;
    }

    /**
     * There are no defaults: build() throws IllegalStateException if ForgetPsdEmployeModule is
     * missing, then if LoginApiComponent is missing; null arguments were already rejected by the
     * setters.
     */
    public ForgetPsdEmployeComponent build() {
      if (forgetPsdEmployeModule == null) {
        throw new IllegalStateException(
            ForgetPsdEmployeModule.class.getCanonicalName() + " must be set");
      }
      if (loginApiComponent == null) {
        throw new IllegalStateException(
            LoginApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPsdEmployeComponent(this);
    }
  }
}
