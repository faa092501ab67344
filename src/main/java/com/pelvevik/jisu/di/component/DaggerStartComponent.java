/*
 * Injects a StartPresenter into SplashActivity. The StartModule view is obtained through a
 * provider cached per component. Each inject builds a new presenter with that view, gives it
 * AppApi from the parent AppApiComponent, and assigns it to the activity's mPresenter. Build
 * requires both StartModule and AppApiComponent.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.StartModule;
import com.pelvevik.jisu.di.module.StartModule_ProvideIStartMvpViewFactory;
import com.pelvevik.jisu.mvp.presenter.StartPresenter;
import com.pelvevik.jisu.mvp.presenter.StartPresenter_Factory;
import com.pelvevik.jisu.mvp.presenter.StartPresenter_MembersInjector;
import com.pelvevik.jisu.mvp.view.IStartMvpView;
import com.pelvevik.jisu.ui.activity.SplashActivity;
import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartComponent implements StartComponent {
  private Provider<IStartMvpView> provideIStartMvpViewProvider;

  private final AppApiComponent appApiComponent;

  private DaggerStartComponent(StartModule startModuleParam, AppApiComponent appApiComponentParam) {
    this.appApiComponent = appApiComponentParam;
    initialize(startModuleParam, appApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final StartModule startModuleParam, final AppApiComponent appApiComponentParam) {
    // Memoized with DoubleCheck, so the module's IStartMvpView factory runs once per component and
    // its result is reused.
    this.provideIStartMvpViewProvider =
        DoubleCheck.provider(StartModule_ProvideIStartMvpViewFactory.create(startModuleParam));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  private StartPresenter startPresenter() {
    // Constructor injection supplies the view; AppApi is added afterwards by injectStartPresenter,
    // so the presenter is incomplete until that returns.
    return injectStartPresenter(
        StartPresenter_Factory.newInstance(provideIStartMvpViewProvider.get()));
  }

  private StartPresenter injectStartPresenter(StartPresenter instance) {
    // A null AppApi from the parent throws NullPointerException here.
    StartPresenter_MembersInjector.injectAppApi(
        instance, Preconditions.checkNotNullFromComponent(appApiComponent.appApi()));
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Each inject call creates a separate presenter for the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, startPresenter());
    return instance;
  }

  public static final class Builder {
    private StartModule startModule;

    private AppApiComponent appApiComponent;

    private Builder() {}

    public Builder startModule(StartModule startModule) {
      this.startModule = Preconditions.checkNotNull(startModule);
      return this;
    }

    public Builder appApiComponent(AppApiComponent appApiComponent) {
      this.appApiComponent = Preconditions.checkNotNull(appApiComponent);
      return this;
    }

    public StartComponent build() {
      // Build throws IllegalStateException if either dependency was never set.
      Preconditions.checkBuilderRequirement(startModule, StartModule.class);
      Preconditions.checkBuilderRequirement(appApiComponent, AppApiComponent.class);
      return new DaggerStartComponent(startModule, appApiComponent);
    }
  }
}
