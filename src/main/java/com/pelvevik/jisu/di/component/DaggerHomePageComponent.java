/*
 * Injects a HomePagePresenter into HomePageFragment, following the same path as the activity
 * components. HomePageModule supplies the view through a per-component cached provider. Each
 * inject call builds a new presenter, sets its AppApi from the parent AppApiComponent, and assigns
 * it to the fragment's mPresenter through the fragment base injector. The Builder requires both
 * HomePageModule and AppApiComponent.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.HomePageModule;
import com.pelvevik.jisu.di.module.HomePageModule_ProvideIHomePageMvpViewFactory;
import com.pelvevik.jisu.mvp.presenter.HomePagePresenter;
import com.pelvevik.jisu.mvp.presenter.HomePagePresenter_Factory;
import com.pelvevik.jisu.mvp.presenter.HomePagePresenter_MembersInjector;
import com.pelvevik.jisu.mvp.view.IHomePageMvpView;
import com.pelvevik.jisu.ui.fragment.HomePageFragment;
import com.pelvevik.modulebase.ui.BaseCommFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomePageComponent implements HomePageComponent {
  private Provider<IHomePageMvpView> provideIHomePageMvpViewProvider;

  private final AppApiComponent appApiComponent;

  private DaggerHomePageComponent(
      HomePageModule homePageModuleParam, AppApiComponent appApiComponentParam) {
    this.appApiComponent = appApiComponentParam;
    initialize(homePageModuleParam, appApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HomePageModule homePageModuleParam, final AppApiComponent appApiComponentParam) {
    // Memoized, so repeated presenter creation within one component reuses a single
    // IHomePageMvpView.
    this.provideIHomePageMvpViewProvider =
        DoubleCheck.provider(
            HomePageModule_ProvideIHomePageMvpViewFactory.create(homePageModuleParam));
  }

  @Override
  public void inject(HomePageFragment homePageFragment) {
    injectHomePageFragment(homePageFragment);
  }

  private HomePagePresenter homePagePresenter() {
    // Construction and AppApi injection happen back to back, so the returned presenter is
    // complete.
    return injectHomePagePresenter(
        HomePagePresenter_Factory.newInstance(provideIHomePageMvpViewProvider.get()));
  }

  private HomePagePresenter injectHomePagePresenter(HomePagePresenter instance) {
    // Delegates to the parent component on each call; a null result throws NullPointerException.
    HomePagePresenter_MembersInjector.injectAppApi(
        instance, Preconditions.checkNotNullFromComponent(appApiComponent.appApi()));
    return instance;
  }

  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    // Uses BaseCommFragment's injector rather than the activity one, since the target is a
    // fragment.
    BaseCommFragment_MembersInjector.injectMPresenter(instance, homePagePresenter());
    return instance;
  }

  public static final class Builder {
    private HomePageModule homePageModule;

    private AppApiComponent appApiComponent;

    private Builder() {}

    public Builder homePageModule(HomePageModule homePageModule) {
      this.homePageModule = Preconditions.checkNotNull(homePageModule);
      return this;
    }

    public Builder appApiComponent(AppApiComponent appApiComponent) {
      this.appApiComponent = Preconditions.checkNotNull(appApiComponent);
      return this;
    }

    public HomePageComponent build() {
      // Both dependencies are mandatory; a missing one makes build throw IllegalStateException.
      Preconditions.checkBuilderRequirement(homePageModule, HomePageModule.class);
      Preconditions.checkBuilderRequirement(appApiComponent, AppApiComponent.class);
      return new DaggerHomePageComponent(homePageModule, appApiComponent);
    }
  }
}
