/*
 * Injects an OpenDoorInfoPresenter into OpenDoorInfoListActivity. The Builder takes
 * OpenDoorInfoModule and AppApiComponent, and both are required. initialize wraps the module's
 * view factory in DoubleCheck, so the view is made once per component. Each inject then builds a
 * new presenter around that view, adds AppApi from the parent component, and places it in the
 * activity's mPresenter.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.OpenDoorInfoModule;
import com.pelvevik.jisu.di.module.OpenDoorInfoModule_ProvideIOpenDoorInfoMvpViewFactory;
import com.pelvevik.jisu.mvp.presenter.OpenDoorInfoPresenter;
import com.pelvevik.jisu.mvp.presenter.OpenDoorInfoPresenter_Factory;
import com.pelvevik.jisu.mvp.presenter.OpenDoorInfoPresenter_MembersInjector;
import com.pelvevik.jisu.mvp.view.IOpenDoorInfoMvpView;
import com.pelvevik.jisu.ui.activity.OpenDoorInfoListActivity;
import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOpenDoorInfoComponent implements OpenDoorInfoComponent {
  private Provider<IOpenDoorInfoMvpView> provideIOpenDoorInfoMvpViewProvider;

  private final AppApiComponent appApiComponent;

  private DaggerOpenDoorInfoComponent(
      OpenDoorInfoModule openDoorInfoModuleParam, AppApiComponent appApiComponentParam) {
    this.appApiComponent = appApiComponentParam;
    initialize(openDoorInfoModuleParam, appApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OpenDoorInfoModule openDoorInfoModuleParam,
      final AppApiComponent appApiComponentParam) {
    // DoubleCheck caches the first IOpenDoorInfoMvpView, so every later get on this component
    // returns the same view.
    this.provideIOpenDoorInfoMvpViewProvider =
        DoubleCheck.provider(
            OpenDoorInfoModule_ProvideIOpenDoorInfoMvpViewFactory.create(openDoorInfoModuleParam));
  }

  @Override
  public void inject(OpenDoorInfoListActivity openDoorInfoListActivity) {
    injectOpenDoorInfoListActivity(openDoorInfoListActivity);
  }

  private OpenDoorInfoPresenter openDoorInfoPresenter() {
    // A new presenter per call: two inject calls yield two presenters that share the cached view.
    return injectOpenDoorInfoPresenter(
        OpenDoorInfoPresenter_Factory.newInstance(provideIOpenDoorInfoMvpViewProvider.get()));
  }

  private OpenDoorInfoPresenter injectOpenDoorInfoPresenter(OpenDoorInfoPresenter instance) {
    // The parent's appApi result is null-checked; null throws NullPointerException and aborts the
    // injection before the activity is touched.
    OpenDoorInfoPresenter_MembersInjector.injectAppApi(
        instance, Preconditions.checkNotNullFromComponent(appApiComponent.appApi()));
    return instance;
  }

  private OpenDoorInfoListActivity injectOpenDoorInfoListActivity(
      OpenDoorInfoListActivity instance) {
    // The presenter is complete, with view and AppApi set, before it reaches the activity's
    // mPresenter field.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, openDoorInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private OpenDoorInfoModule openDoorInfoModule;

    private AppApiComponent appApiComponent;

    private Builder() {}

    public Builder openDoorInfoModule(OpenDoorInfoModule openDoorInfoModule) {
      this.openDoorInfoModule = Preconditions.checkNotNull(openDoorInfoModule);
      return this;
    }

    public Builder appApiComponent(AppApiComponent appApiComponent) {
      this.appApiComponent = Preconditions.checkNotNull(appApiComponent);
      return this;
    }

    public OpenDoorInfoComponent build() {
      // Unlike AppApiModule in the parent component, this module has no default; build throws
      // IllegalStateException if it or AppApiComponent is missing.
      Preconditions.checkBuilderRequirement(openDoorInfoModule, OpenDoorInfoModule.class);
      Preconditions.checkBuilderRequirement(appApiComponent, AppApiComponent.class);
      return new DaggerOpenDoorInfoComponent(openDoorInfoModule, appApiComponent);
    }
  }
}
