/*
 * Injects an OpenDoorRoomPresenter into OpenDoorRoomListActivity. The Builder requires both
 * OpenDoorRoomModule and AppApiComponent. initialize caches the module's view factory with
 * DoubleCheck, so the view is built once per component. Each inject then creates a new presenter
 * around that shared view, sets its AppApi from the parent AppApiComponent, and stores it in the
 * activity's mPresenter.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.OpenDoorRoomModule;
import com.pelvevik.jisu.di.module.OpenDoorRoomModule_ProvideIOpenDoorRoomMvpViewFactory;
import com.pelvevik.jisu.mvp.presenter.OpenDoorRoomPresenter;
import com.pelvevik.jisu.mvp.presenter.OpenDoorRoomPresenter_Factory;
import com.pelvevik.jisu.mvp.presenter.OpenDoorRoomPresenter_MembersInjector;
import com.pelvevik.jisu.mvp.view.IOpenDoorRoomMvpView;
import com.pelvevik.jisu.ui.activity.OpenDoorRoomListActivity;
import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOpenDoorRoomComponent implements OpenDoorRoomComponent {
  private Provider<IOpenDoorRoomMvpView> provideIOpenDoorRoomMvpViewProvider;

  private final AppApiComponent appApiComponent;

  private DaggerOpenDoorRoomComponent(
      OpenDoorRoomModule openDoorRoomModuleParam, AppApiComponent appApiComponentParam) {
    this.appApiComponent = appApiComponentParam;
    initialize(openDoorRoomModuleParam, appApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OpenDoorRoomModule openDoorRoomModuleParam,
      final AppApiComponent appApiComponentParam) {
    // DoubleCheck caches the first IOpenDoorRoomMvpView, so every presenter from one component
    // gets that same view.
    this.provideIOpenDoorRoomMvpViewProvider =
        DoubleCheck.provider(
            OpenDoorRoomModule_ProvideIOpenDoorRoomMvpViewFactory.create(openDoorRoomModuleParam));
  }

  @Override
  public void inject(OpenDoorRoomListActivity openDoorRoomListActivity) {
    injectOpenDoorRoomListActivity(openDoorRoomListActivity);
  }

  private OpenDoorRoomPresenter openDoorRoomPresenter() {
    // Each call constructs a fresh presenter; only its view is shared across calls.
    return injectOpenDoorRoomPresenter(
        OpenDoorRoomPresenter_Factory.newInstance(provideIOpenDoorRoomMvpViewProvider.get()));
  }

  private OpenDoorRoomPresenter injectOpenDoorRoomPresenter(OpenDoorRoomPresenter instance) {
    // AppApi comes from the parent on every presenter creation, and a null result throws
    // NullPointerException, leaving the activity uninjected.
    OpenDoorRoomPresenter_MembersInjector.injectAppApi(
        instance, Preconditions.checkNotNullFromComponent(appApiComponent.appApi()));
    return instance;
  }

  private OpenDoorRoomListActivity injectOpenDoorRoomListActivity(
      OpenDoorRoomListActivity instance) {
    // Injecting the same activity again replaces its mPresenter with another new presenter.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, openDoorRoomPresenter());
    return instance;
  }

  public static final class Builder {
    private OpenDoorRoomModule openDoorRoomModule;

    private AppApiComponent appApiComponent;

    private Builder() {}

    public Builder openDoorRoomModule(OpenDoorRoomModule openDoorRoomModule) {
      this.openDoorRoomModule = Preconditions.checkNotNull(openDoorRoomModule);
      return this;
    }

    public Builder appApiComponent(AppApiComponent appApiComponent) {
      this.appApiComponent = Preconditions.checkNotNull(appApiComponent);
      return this;
    }

    public OpenDoorRoomComponent build() {
      // Both builder inputs are required; if either is missing, build throws
      // IllegalStateException, and the setters reject null immediately.
      Preconditions.checkBuilderRequirement(openDoorRoomModule, OpenDoorRoomModule.class);
      Preconditions.checkBuilderRequirement(appApiComponent, AppApiComponent.class);
      return new DaggerOpenDoorRoomComponent(openDoorRoomModule, appApiComponent);
    }
  }
}
