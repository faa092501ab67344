/*
 * Hands a RoomTypeListActivity its presenter through Dagger. Callers obtain a Builder, pass a
 * RoomTypeListModule and a WorkApiComponent, and call build(). Construction saves the
 * WorkApiComponent and wraps the module's view factory so the view is created only once. inject
 * then creates a RoomTypeListPresenter from that view, sets its workApi and stores it in the
 * activity's mPresenter field declared by BaseCommActivity.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.RoomTypeListModule;
import com.pelvevik.modulework.di.module.RoomTypeListModule_ProvideIRoomTypeListMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.RoomTypeListPresenter;
import com.pelvevik.modulework.mvp.presenter.RoomTypeListPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.RoomTypeListPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IRoomTypeListMvpView;
import com.pelvevik.modulework.ui.activity.RoomTypeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRoomTypeListComponent implements RoomTypeListComponent {
  /**
   * Assigned in initialize during construction, so it is always set before inject can call get().
   */
  private Provider<IRoomTypeListMvpView> provideIRoomTypeListMvpViewProvider;

  /**
   * The source of workApi for every presenter; it is queried per presenter, not once.
   */
  private final WorkApiComponent workApiComponent;

  private DaggerRoomTypeListComponent(RoomTypeListModule roomTypeListModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(roomTypeListModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is unscoped, so a fresh one is made per call, while the view inside it is shared
   * through the memoized provider.
   */
  private RoomTypeListPresenter roomTypeListPresenter() {
    return injectRoomTypeListPresenter(
        RoomTypeListPresenter_Factory.newInstance(provideIRoomTypeListMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RoomTypeListModule roomTypeListModuleParam,
      final WorkApiComponent workApiComponentParam) {
    // DoubleCheck defers the factory call to the first get() and keeps its result, so every
    // presenter from this component sees the same IRoomTypeListMvpView.
    this.provideIRoomTypeListMvpViewProvider = DoubleCheck.provider(RoomTypeListModule_ProvideIRoomTypeListMvpViewFactory.create(roomTypeListModuleParam));
  }

  @Override
  public void inject(RoomTypeListActivity roomTypeListActivity) {
    injectRoomTypeListActivity(roomTypeListActivity);
  }

  private RoomTypeListPresenter injectRoomTypeListPresenter(RoomTypeListPresenter instance) {
    // A null from workApi() stops injection with a NullPointerException instead of leaving the
    // presenter without an API.
    RoomTypeListPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private RoomTypeListActivity injectRoomTypeListActivity(RoomTypeListActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, roomTypeListPresenter());
    return instance;
  }

  public static final class Builder {
    private RoomTypeListModule roomTypeListModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    /**
     * Null is refused at once; calling this again replaces the stored module.
     */
    public Builder roomTypeListModule(RoomTypeListModule roomTypeListModule) {
      this.roomTypeListModule = Preconditions.checkNotNull(roomTypeListModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    /**
     * Fails unless both setters ran, so a component is never built with a missing input.
     */
    public RoomTypeListComponent build() {
      Preconditions.checkBuilderRequirement(roomTypeListModule, RoomTypeListModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerRoomTypeListComponent(roomTypeListModule, workApiComponent);
    }
  }
}
