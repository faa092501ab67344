/*
 * Provides RegActivity with a RegPresenter. inject() constructs the presenter around the
 * IRegMvpView from RegisterModule, sets its LoginApi from the parent LoginApiComponent, and
 * assigns it to the activity's mPresenter. DoubleCheck caches the view provider, so several
 * inject() calls on one component produce distinct presenters that share one view.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.RegisterModule;
import com.pelvevik.modulelogin.di.module.RegisterModule_ProvideIRegMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.RegPresenter;
import com.pelvevik.modulelogin.mvp.presenter.RegPresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.RegPresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.IRegMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.RegActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 注册
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<IRegMvpView> provideIRegMvpViewProvider;

  /**
   * Parent dependency kept for the component's lifetime; its loginApi() is called whenever a
   * presenter is built.
   */
  private final LoginApiComponent loginApiComponent;

  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    this.loginApiComponent = builder.loginApiComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module reference is captured now; the Builder is not consulted again.
    this.provideIRegMvpViewProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideIRegMvpViewFactory.create(builder.registerModule));
  }

  @Override
  public void inject(RegActivity regActivity) {
    injectRegActivity(regActivity);
  }

  private RegPresenter injectRegPresenter(RegPresenter instance) {
    // A null from the parent throws NullPointerException instead of leaving LoginApi null.
    RegPresenter_MembersInjector.injectLoginApi(
        instance, Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  /**
   * The view goes in through the constructor and LoginApi afterwards, so the constructor cannot
   * rely on LoginApi.
   */
  private RegPresenter regPresenter() {
    return injectRegPresenter(RegPresenter_Factory.newInstance(provideIRegMvpViewProvider.get()));
  }

  private RegActivity injectRegActivity(RegActivity instance) {
    // The activity only ever receives a presenter that has finished injection.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, regPresenter());
    return instance;
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {}

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder loginApiComponent(LoginApiComponent loginApiComponent) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponent);
      return this;
    }

    /**
     * RegisterModule is checked first, then LoginApiComponent; either one missing throws
     * IllegalStateException, since neither has a default.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (loginApiComponent == null) {
        throw new IllegalStateException(
            LoginApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }
  }
}
