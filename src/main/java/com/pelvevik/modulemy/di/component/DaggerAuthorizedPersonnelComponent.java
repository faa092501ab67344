/*
 * Builds and applies the AuthorizedPersonnelComponent graph. The Builder gathers the module and
 * the MyApiComponent parent, and the constructor stores the parent and wraps the module's view
 * binding in DoubleCheck. On inject, a new AuthorizedPersonnelPresenter is created around the
 * cached view and receives myApi from the parent. It is then assigned to the activity's
 * mPresenter.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.AuthorizedPersonnelModule;
import com.pelvevik.modulemy.di.module.AuthorizedPersonnelModule_ProvideIAuthorizedPersonnelMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.AuthorizedPersonnelPresenter;
import com.pelvevik.modulemy.mvp.presenter.AuthorizedPersonnelPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.AuthorizedPersonnelPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IAuthorizedPersonnelMvpView;
import com.pelvevik.modulemy.ui.activity.authorized.AuthorizedPersonnelActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthorizedPersonnelComponent implements AuthorizedPersonnelComponent {
  private final MyApiComponent myApiComponent;

  /**
   * Scoped through DoubleCheck, so the module's view method runs at most once, and every presenter
   * this component makes shares that view.
   */
  private Provider<IAuthorizedPersonnelMvpView> provideIAuthorizedPersonnelMvpViewProvider;

  private DaggerAuthorizedPersonnelComponent(AuthorizedPersonnelModule authorizedPersonnelModuleParam, MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(authorizedPersonnelModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: every call constructs a new presenter, so two inject calls on one component give two
   * presenters over the same view.
   */
  private AuthorizedPersonnelPresenter authorizedPersonnelPresenter() {
    return injectAuthorizedPersonnelPresenter(AuthorizedPersonnelPresenter_Factory.newInstance(provideIAuthorizedPersonnelMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AuthorizedPersonnelModule authorizedPersonnelModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIAuthorizedPersonnelMvpViewProvider = DoubleCheck.provider(AuthorizedPersonnelModule_ProvideIAuthorizedPersonnelMvpViewFactory.create(authorizedPersonnelModuleParam));
  }

  @Override
  public void inject(AuthorizedPersonnelActivity authorizedPersonnelActivity) {
    injectAuthorizedPersonnelActivity(authorizedPersonnelActivity);
  }

  private AuthorizedPersonnelPresenter injectAuthorizedPersonnelPresenter(AuthorizedPersonnelPresenter instance) {
    // myApi is set after construction, so the presenter constructor cannot use it. A null from
    // myApiComponent.myApi() throws NullPointerException here.
    AuthorizedPersonnelPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private AuthorizedPersonnelActivity injectAuthorizedPersonnelActivity(AuthorizedPersonnelActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, authorizedPersonnelPresenter());
    return instance;
  }

  public static final class Builder {
    private AuthorizedPersonnelModule authorizedPersonnelModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder authorizedPersonnelModule(AuthorizedPersonnelModule authorizedPersonnelModule) {
      // Null is rejected at once with NullPointerException instead of surfacing later in build().
      this.authorizedPersonnelModule = Preconditions.checkNotNull(authorizedPersonnelModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Both setters are required. If either was skipped, checkBuilderRequirement throws
     * IllegalStateException; for example, calling only myApiComponent(...) fails on
     * AuthorizedPersonnelModule.
     */
    public AuthorizedPersonnelComponent build() {
      Preconditions.checkBuilderRequirement(authorizedPersonnelModule, AuthorizedPersonnelModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerAuthorizedPersonnelComponent(authorizedPersonnelModule, myApiComponent);
    }
  }
}
