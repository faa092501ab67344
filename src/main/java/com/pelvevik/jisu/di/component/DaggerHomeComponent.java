/*
 * Injects a HomePresenter into HomeActivity. The view comes from HomeModule through a provider
 * cached per component. A new presenter is created for each inject call, receives AppApi from the
 * parent AppApiComponent, and is then stored in the activity's mPresenter. Both HomeModule and
 * AppApiComponent must be given to the Builder.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.HomeModule;
import com.pelvevik.jisu.di.module.HomeModule_ProvideIHomeMvpViewFactory;
import com.pelvevik.jisu.mvp.presenter.HomePresenter;
import com.pelvevik.jisu.mvp.presenter.HomePresenter_Factory;
import com.pelvevik.jisu.mvp.presenter.HomePresenter_MembersInjector;
import com.pelvevik.jisu.mvp.view.IHomeMvpView;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<IHomeMvpView> provideIHomeMvpViewProvider;

  private final AppApiComponent appApiComponent;

  private DaggerHomeComponent(HomeModule homeModuleParam, AppApiComponent appApiComponentParam) {
    this.appApiComponent = appApiComponentParam;
    initialize(homeModuleParam, appApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HomeModule homeModuleParam, final AppApiComponent appApiComponentParam) {
    // DoubleCheck ensures the module's IHomeMvpView is obtained once and shared by every presenter
    // this component makes.
    this.provideIHomeMvpViewProvider =
        DoubleCheck.provider(HomeModule_ProvideIHomeMvpViewFactory.create(homeModuleParam));
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  private HomePresenter homePresenter() {
    // The presenter is constructed with the view first; field injection of AppApi follows in
    // injectHomePresenter.
    return injectHomePresenter(HomePresenter_Factory.newInstance(provideIHomeMvpViewProvider.get()));
  }

  private HomePresenter injectHomePresenter(HomePresenter instance) {
    // A null AppApi from the parent throws NullPointerException here rather than reaching the
    // presenter.
    HomePresenter_MembersInjector.injectAppApi(
        instance, Preconditions.checkNotNullFromComponent(appApiComponent.appApi()));
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // Calling inject twice on the same activity replaces mPresenter with a second, separate
    // presenter.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, homePresenter());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppApiComponent appApiComponent;

    private Builder() {}

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appApiComponent(AppApiComponent appApiComponent) {
      this.appApiComponent = Preconditions.checkNotNull(appApiComponent);
      return this;
    }

    public HomeComponent build() {
      // Build fails with IllegalStateException when either requirement is unset.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appApiComponent, AppApiComponent.class);
      return new DaggerHomeComponent(homeModule, appApiComponent);
    }
  }
}
