/*
 * Assembles the set-password screen's objects. The Builder requires a SetPsdModule and a
 * LoginApiComponent, and build() passes both to the constructor. The constructor wraps the
 * module's view factory in a caching provider. Each inject call makes a new SetPsdPresenter around
 * the cached view, sets its login API from the parent component, and then stores the presenter in
 * the activity's presenter field.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.SetPsdModule;
import com.pelvevik.modulelogin.di.module.SetPsdModule_ProvideISetPsdMvpViewFactory;
import com.pelvevik.modulelogin.mvp.presenter.SetPsdPresenter;
import com.pelvevik.modulelogin.mvp.presenter.SetPsdPresenter_Factory;
import com.pelvevik.modulelogin.mvp.presenter.SetPsdPresenter_MembersInjector;
import com.pelvevik.modulelogin.mvp.view.ISetPsdMvpView;
import com.pelvevik.modulelogin.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulelogin.ui.SetPsdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetPsdComponent implements SetPsdComponent {
  /**
   * DoubleCheck caches the module's result, so every presenter this component builds shares one
   * view instance.
   */
  private Provider<ISetPsdMvpView> provideISetPsdMvpViewProvider;

  private final LoginApiComponent loginApiComponent;

  private DaggerSetPsdComponent(SetPsdModule setPsdModuleParam, LoginApiComponent loginApiComponentParam) {
    this.loginApiComponent = loginApiComponentParam;
    initialize(setPsdModuleParam, loginApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call. The login API is injected after construction, so the
   * constructor cannot rely on it.
   */
  private SetPsdPresenter setPsdPresenter() {
    return injectSetPsdPresenter(SetPsdPresenter_Factory.newInstance(provideISetPsdMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SetPsdModule setPsdModuleParam, final LoginApiComponent loginApiComponentParam) {
    this.provideISetPsdMvpViewProvider = DoubleCheck.provider(SetPsdModule_ProvideISetPsdMvpViewFactory.create(setPsdModuleParam));
  }

  @Override
  public void inject(SetPsdActivity yzwlSetPsdActivity) {
    injectSetPsdActivity(yzwlSetPsdActivity);
  }

  private SetPsdPresenter injectSetPsdPresenter(SetPsdPresenter instance) {
    // Fails with NullPointerException if the parent component's loginApi() returns null, instead
    // of injecting null.
    SetPsdPresenter_MembersInjector.injectLoginApi(instance, Preconditions.checkNotNullFromComponent(loginApiComponent.loginApi()));
    return instance;
  }

  private SetPsdActivity injectSetPsdActivity(SetPsdActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, setPsdPresenter());
    return instance;
  }

  public static final class Builder {
    private SetPsdModule setPsdModule;

    private LoginApiComponent loginApiComponent;

    private Builder() {
    }

    public Builder setPsdModule(SetPsdModule setPsdModuleParam) {
      this.setPsdModule = Preconditions.checkNotNull(setPsdModuleParam);
      return this;
    }

    public Builder loginApiComponent(LoginApiComponent loginApiComponentParam) {
      this.loginApiComponent = Preconditions.checkNotNull(loginApiComponentParam);
      return this;
    }

    public SetPsdComponent build() {
      // Throws IllegalStateException if either setter was never called, so a missing dependency
      // surfaces when the component is built rather than at injection.
      Preconditions.checkBuilderRequirement(setPsdModule, SetPsdModule.class);
      Preconditions.checkBuilderRequirement(loginApiComponent, LoginApiComponent.class);
      return new DaggerSetPsdComponent(setPsdModule, loginApiComponent);
    }
  }
}
