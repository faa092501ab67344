/*
 * Injects LoginActivity with a LoginPresenter. inject() goes through injectLoginActivity, which
 * calls loginPresenter(): that builds a presenter from the ILoginMvpView that LoginModule provides
 * and then field-injects the LoginApi held by the parent LoginApiComponent. The finished presenter
 * is stored as the activity's mPresenter. DoubleCheck caches the view per component, but not the
 * presenter.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.LoginModule;
import com.pelvevik.modulelogin.di.module.LoginModule_ProvideILoginMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.LoginPresenter;
import com.pelvevik.modulelogin.mvp.presenter.LoginPresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.LoginPresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.ILoginMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** 登录 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Creates the view on first use and returns that same instance to every later presenter.
   */
  private Provider<ILoginMvpView> provideILoginMvpViewProvider;

  private final LoginApiComponent loginApiComponent;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    this.loginApiComponent = builder.loginApiComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideILoginMvpViewProvider =
        DoubleCheck.provider(
            LoginModule_ProvideILoginMvpViewFactory.create(builder.loginModule));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * Field injection happens after construction; checkNotNullFromComponent throws
   * NullPointerException if the parent hands back null.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectLoginApi(
        instance, Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  /**
   * Each call constructs a new LoginPresenter; LoginApi is not yet set while its constructor runs.
   */
  private LoginPresenter loginPresenter() {
    return injectLoginPresenter(
        LoginPresenter_Factory.newInstance(provideILoginMvpViewProvider.get()));
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {}

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException.
     */
    public Builder loginApiComponent(LoginApiComponent loginApiComponent) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponent);
      return this;
    }

    /**
     * Unlike LoginApiComponent's builder, nothing here has a default: a missing LoginModule, then
     * a missing LoginApiComponent, each throw IllegalStateException.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (loginApiComponent == null) {
        throw new IllegalStateException(
            LoginApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }
}
