/*
 * Wires ForgetPsdByPhoneActivity to a ForgetPsdPresenter. On inject(), a presenter is constructed
 * around the IForgetPsdMvpView from ForgetPsdModule, receives LoginApi from the parent
 * LoginApiComponent by field injection, and is then assigned to the activity's mPresenter.
 * DoubleCheck caches only the view here, so every inject() call makes another presenter.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.ForgetPsdModule;
import com.pelvevik.modulelogin.di.module.ForgetPsdModule_ProvideIForgetPsdMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdPresenter;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdPresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdPresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.ForgetPsdByPhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** 忘记密码(手机) */
public final class DaggerForgetPsdComponent implements ForgetPsdComponent {
  private Provider<IForgetPsdMvpView> provideIForgetPsdMvpViewProvider;

  /**
   * Supplies LoginApi; it is held for the component's lifetime and queried each time a presenter
   * is created.
   */
  private final LoginApiComponent loginApiComponent;

  private DaggerForgetPsdComponent(Builder builder) {
    assert builder != null;
    this.loginApiComponent = builder.loginApiComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module reference is read here, once, so later Builder calls do not affect this
    // component.
    this.provideIForgetPsdMvpViewProvider =
        DoubleCheck.provider(
            ForgetPsdModule_ProvideIForgetPsdMvpViewFactory.create(builder.forgetPsdModule));
  }

  @Override
  public void inject(ForgetPsdByPhoneActivity forgetPsdByPhoneActivity) {
    injectForgetPsdByPhoneActivity(forgetPsdByPhoneActivity);
  }

  private ForgetPsdPresenter injectForgetPsdPresenter(ForgetPsdPresenter instance) {
    // Fails with NullPointerException instead of injecting null when the parent's loginApi()
    // yields null.
    ForgetPsdPresenter_MembersInjector.injectLoginApi(
        instance,
        Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  /**
   * Construction comes first, then field injection, so LoginApi is still unset inside the
   * presenter constructor and is assigned right after.
   */
  private ForgetPsdPresenter forgetPsdPresenter() {
    return injectForgetPsdPresenter(
        ForgetPsdPresenter_Factory.newInstance(provideIForgetPsdMvpViewProvider.get()));
  }

  private ForgetPsdByPhoneActivity injectForgetPsdByPhoneActivity(
      ForgetPsdByPhoneActivity instance) {
    // The presenter is built and injected before the activity sees it.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, forgetPsdPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPsdModule forgetPsdModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {}

    public Builder forgetPsdModule(ForgetPsdModule forgetPsdModule) {
      this.forgetPsdModule = Preconditions.checkNotNull(forgetPsdModule);
      return this;
    }

    public Builder loginApiComponent(LoginApiComponent loginApiComponent) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponent);
      return this;
    }

    /**
     * Both the module and the parent component must have been supplied; the module is checked
     * first, then the parent, each failing with IllegalStateException.
     */
    public ForgetPsdComponent build() {
      if (forgetPsdModule == null) {
        throw new IllegalStateException(ForgetPsdModule.class.getCanonicalName() + " must be set");
      }
      if (loginApiComponent == null) {
        throw new IllegalStateException(
            LoginApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPsdComponent(this);
    }
  }
}
