/*
 * Builds the objects for the start screen. The Builder requires a StartModule and a
 * LoginApiComponent before build() succeeds. A DoubleCheck provider caches the IStartMvpView
 * returned by the module. Each inject call constructs a new StartPresenter with that view, sets
 * its API field from the parent's loginApi(), and assigns the presenter to the activity through
 * the shared BaseCommActivity injector.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.StartModule;
import com.pelvevik.modulelogin.di.module.StartModule_ProvideIStartMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.StartPresenter;
import com.pelvevik.modulelogin.mvp.presenter.StartPresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.StartPresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.IStartMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.StartActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartComponent implements StartComponent {
  /**
   * The cache is set up once in initialize, so repeated injections reuse the same view object.
   */
  private Provider<IStartMvpView> provideIStartMvpViewProvider;

  private final LoginApiComponent loginApiComponent;

  private DaggerStartComponent(StartModule startModuleParam, LoginApiComponent loginApiComponentParam) {
    this.loginApiComponent = loginApiComponentParam;
    initialize(startModuleParam, loginApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Two steps in a fixed order: the constructor takes the view first, then the API is filled in by
   * field injection.
   */
  private StartPresenter startPresenter() {
    return injectStartPresenter(StartPresenter_Factory.newInstance(provideIStartMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StartModule startModuleParam, final LoginApiComponent loginApiComponentParam) {
    this.provideIStartMvpViewProvider = DoubleCheck.provider(StartModule_ProvideIStartMvpViewFactory.create(startModuleParam));
  }

  @Override
  public void inject(StartActivity yzwlSplashActivity) {
    injectStartActivity(yzwlSplashActivity);
  }

  private StartPresenter injectStartPresenter(StartPresenter instance) {
    // The presenter's API member receives the LoginApi instance; a null from the parent component
    // raises NullPointerException here.
    StartPresenter_MembersInjector.injectAppApi(instance, Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  private StartActivity injectStartActivity(StartActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, startPresenter());
    return instance;
  }

  public static final class Builder {
    private StartModule startModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {
    }

    public Builder startModule(StartModule startModuleParam) {
      this.startModule = Preconditions.checkNotNull(startModuleParam);
      return this;
    }

    public Builder loginApiComponent(LoginApiComponent loginApiComponentParam) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponentParam);
      return this;
    }

    public StartComponent build() {
      // Each unset requirement makes build() throw IllegalStateException.
      Preconditions.checkBuilderRequirement(startModule, StartModule.class);
      Preconditions.checkBuilderRequirement(loginApiComponent, LoginApiComponent.class);
      return new DaggerStartComponent(startModule, loginApiComponent);
    }
  }
}
