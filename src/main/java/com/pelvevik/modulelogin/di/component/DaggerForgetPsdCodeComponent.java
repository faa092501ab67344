/*
 * Injects ForgetPsdCodeActivity with a ForgetPsdCodePresenter. inject() builds a new presenter
 * from the view that ForgetPsdCodeModule provides, field-injects it with the LoginApi taken from
 * the parent LoginApiComponent, and stores it as the activity's mPresenter. The view provider is
 * cached, so repeated inject() calls on this component get fresh presenters that share one view
 * instance, while caching of LoginApi is left to the parent.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.ForgetPsdCodeModule;
import com.pelvevik.modulelogin.di.module.ForgetPsdCodeModule_ProvideIForgetPsdMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdCodePresenter;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdCodePresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdCodePresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdCodeMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.ForgetPsdCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPsdCodeComponent implements ForgetPsdCodeComponent {
  private Provider<IForgetPsdCodeMvpView> provideIForgetPsdMvpViewProvider;

  /**
   * Parent component; its loginApi() is asked again each time a presenter is built.
   */
  private final LoginApiComponent loginApiComponent;

  private DaggerForgetPsdCodeComponent(Builder builder) {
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
            ForgetPsdCodeModule_ProvideIForgetPsdMvpViewFactory.create(
                builder.forgetPsdCodeModule));
  }

  @Override
  public void inject(ForgetPsdCodeActivity forgetPsdCodeActivity) {
    injectForgetPsdCodeActivity(forgetPsdCodeActivity);
  }

  private ForgetPsdCodePresenter injectForgetPsdCodePresenter(
      ForgetPsdCodePresenter instance) {
    // checkNotNullFromComponent throws NullPointerException if the parent returns null, so this
    // path never injects a null LoginApi.
    ForgetPsdCodePresenter_MembersInjector.injectLoginApi(
        instance,
        Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  /**
   * The view goes in through the constructor and LoginApi is set only after construction, so the
   * presenter's constructor cannot yet see LoginApi.
   */
  private ForgetPsdCodePresenter forgetPsdCodePresenter() {
    return injectForgetPsdCodePresenter(
        ForgetPsdCodePresenter_Factory.newInstance(provideIForgetPsdMvpViewProvider.get()));
  }

  private ForgetPsdCodeActivity injectForgetPsdCodeActivity(
      ForgetPsdCodeActivity instance) {
    // The presenter is fully injected before it is handed to the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, forgetPsdCodePresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPsdCodeModule forgetPsdCodeModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {}

    public Builder forgetPsdCodeModule(ForgetPsdCodeModule forgetPsdCodeModule) {
      this.forgetPsdCodeModule = Preconditions.checkNotNull(forgetPsdCodeModule);
      return this;
    }

    public Builder loginApiComponent(LoginApiComponent loginApiComponent) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponent);
      return this;
    }

    /**
     * Neither dependency has a default: a missing ForgetPsdCodeModule or LoginApiComponent makes
     * build() throw IllegalStateException, checked in that order.
     */
    public ForgetPsdCodeComponent build() {
      if (forgetPsdCodeModule == null) {
        throw new IllegalStateException(
            ForgetPsdCodeModule.class.getCanonicalName() + " must be set");
      }
      if (loginApiComponent == null) {
        throw new IllegalStateException(
            LoginApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPsdCodeComponent(this);
    }
  }
}
