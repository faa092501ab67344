/*
 * Injects presenters into GuideActivity and GuideNewActivity, and both inject methods follow the
 * same path. A fresh GuidePresenter is built around the view from GuideModule, given AppApi from
 * the parent AppApiComponent, then set into the activity's mPresenter. The view provider is
 * cached, so every presenter made by one component instance shares one IGuideMvpView. The Builder
 * must receive both GuideModule and AppApiComponent.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.GuideModule;
import com.pelvevik.jisu.di.module.GuideModule_ProvideIGuideMvpViewFactory;
import com.pelvevik.jisu.mvp.presenter.GuidePresenter;
import com.pelvevik.jisu.mvp.presenter.GuidePresenter_Factory;
import com.pelvevik.jisu.mvp.presenter.GuidePresenter_MembersInjector;
import com.pelvevik.jisu.mvp.view.IGuideMvpView;
import com.pelvevik.jisu.ui.activity.GuideActivity;
import com.pelvevik.jisu.ui.activity.GuideNewActivity;
import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuideComponent implements GuideComponent {
  private Provider<IGuideMvpView> provideIGuideMvpViewProvider;

  private final AppApiComponent appApiComponent;

  private DaggerGuideComponent(GuideModule guideModuleParam, AppApiComponent appApiComponentParam) {
    this.appApiComponent = appApiComponentParam;
    initialize(guideModuleParam, appApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final GuideModule guideModuleParam, final AppApiComponent appApiComponentParam) {
    // Cached with DoubleCheck: the module's view is obtained once per component and reused by each
    // later presenter.
    this.provideIGuideMvpViewProvider =
        DoubleCheck.provider(GuideModule_ProvideIGuideMvpViewFactory.create(guideModuleParam));
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    injectGuideActivity(guideActivity);
  }

  @Override
  public void inject(GuideNewActivity guideActivity) {
    injectGuideNewActivity(guideActivity);
  }

  private GuidePresenter guidePresenter() {
    // Not cached, so each inject call creates a new GuidePresenter, even for the same activity
    // type.
    return injectGuidePresenter(GuidePresenter_Factory.newInstance(provideIGuideMvpViewProvider.get()));
  }

  private GuidePresenter injectGuidePresenter(GuidePresenter instance) {
    // AppApi is fetched from the parent each time a presenter is created; a null result throws
    // NullPointerException.
    GuidePresenter_MembersInjector.injectAppApi(
        instance, Preconditions.checkNotNullFromComponent(appApiComponent.appApi()));
    return instance;
  }

  private GuideActivity injectGuideActivity(GuideActivity instance) {
    // The presenter is fully built, including its AppApi, before it is assigned to the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, guidePresenter());
    return instance;
  }

  private GuideNewActivity injectGuideNewActivity(GuideNewActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, guidePresenter());
    return instance;
  }

  public static final class Builder {
    private GuideModule guideModule;

    private AppApiComponent appApiComponent;

    private Builder() {}

    public Builder guideModule(GuideModule guideModule) {
      this.guideModule = Preconditions.checkNotNull(guideModule);
      return this;
    }

    public Builder appApiComponent(AppApiComponent appApiComponent) {
      this.appApiComponent = Preconditions.checkNotNull(appApiComponent);
      return this;
    }

    public GuideComponent build() {
      // Neither dependency has a default here; build throws IllegalStateException if either was
      // never set, and the setters already reject null.
      Preconditions.checkBuilderRequirement(guideModule, GuideModule.class);
      Preconditions.checkBuilderRequirement(appApiComponent, AppApiComponent.class);
      return new DaggerGuideComponent(guideModule, appApiComponent);
    }
  }
}
