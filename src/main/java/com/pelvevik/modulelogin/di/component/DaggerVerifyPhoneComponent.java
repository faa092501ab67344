/*
 * Provides the phone-verification screen with its presenter. The Builder rejects null arguments
 * immediately and refuses to build until both the VerifyPhoneModule and the LoginApiComponent are
 * given. The constructor stores the parent component and memoizes the module's view factory. On
 * inject, a VerifyPhonePresenter is created with the cached view, receives LoginApi from the
 * parent, and is placed in the activity's presenter field.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.VerifyPhoneModule;
import com.pelvevik.modulelogin.di.module.VerifyPhoneModule_ProvideIVerifyPhoneMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.VerifyPhonePresenter;
import com.pelvevik.modulelogin.mvp.presenter.VerifyPhonePresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.VerifyPhonePresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.IVerifyPhoneMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.VerifyPhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVerifyPhoneComponent implements VerifyPhoneComponent {
  /**
   * Wrapped with DoubleCheck, so get() returns one instance for the lifetime of this component.
   */
  private Provider<IVerifyPhoneMvpView> provideIVerifyPhoneMvpViewProvider;

  /**
   * Queried on every presenter injection rather than once, so each presenter gets whatever
   * loginApi() returns at that moment.
   */
  private final LoginApiComponent loginApiComponent;

  private DaggerVerifyPhoneComponent(VerifyPhoneModule verifyPhoneModuleParam, LoginApiComponent loginApiComponentParam) {
    this.loginApiComponent = loginApiComponentParam;
    initialize(verifyPhoneModuleParam, loginApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call yields a distinct presenter; only the view behind it is shared across calls.
   */
  private VerifyPhonePresenter verifyPhonePresenter() {
    return injectVerifyPhonePresenter(VerifyPhonePresenter_Factory.newInstance(provideIVerifyPhoneMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VerifyPhoneModule verifyPhoneModuleParam, final LoginApiComponent loginApiComponentParam) {
    this.provideIVerifyPhoneMvpViewProvider = DoubleCheck.provider(VerifyPhoneModule_ProvideIVerifyPhoneMvpViewFactory.create(verifyPhoneModuleParam));
  }

  /**
   * Calling this twice on the same activity replaces its presenter with a newly built one.
   */
  @Override
  public void inject(VerifyPhoneActivity yzwlVerifyPhoneActivity) {
    injectVerifyPhoneActivity(yzwlVerifyPhoneActivity);
  }

  private VerifyPhonePresenter injectVerifyPhonePresenter(VerifyPhonePresenter instance) {
    // Throws NullPointerException when the parent supplies a null LoginApi.
    VerifyPhonePresenter_MembersInjector.injectLoginApi(instance, Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  private VerifyPhoneActivity injectVerifyPhoneActivity(VerifyPhoneActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, verifyPhonePresenter());
    return instance;
  }

  public static final class Builder {
    private VerifyPhoneModule verifyPhoneModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {
    }

    public Builder verifyPhoneModule(VerifyPhoneModule verifyPhoneModuleParam) {
      // checkNotNull throws at once on a null module, so the error points at the caller instead of
      // at build().
      this.verifyPhoneModule = Preconditions.checkNotNull(verifyPhoneModuleParam);
      return this;
    }

    public Builder loginApiComponent(LoginApiComponent loginApiComponentParam) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponentParam);
      return this;
    }

    public VerifyPhoneComponent build() {
      // A setter that was never called leaves its field null, and build() then throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(verifyPhoneModule, VerifyPhoneModule.class);
      Preconditions.checkBuilderRequirement(loginApiComponent, LoginApiComponent.class);
      return new DaggerVerifyPhoneComponent(verifyPhoneModule, loginApiComponent);
    }
  }
}
