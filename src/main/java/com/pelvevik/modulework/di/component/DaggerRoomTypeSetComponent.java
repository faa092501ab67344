/*
 * Provides a RoomTypeSetActivity with its presenter through Dagger. The Builder gathers a
 * RoomTypeSetModule and a WorkApiComponent and checks both in build(). The private constructor
 * keeps the WorkApiComponent and builds a memoizing provider over the module's view factory.
 * inject makes a RoomTypeSetPresenter with that view, injects workApi into it, and places it in
 * the activity's mPresenter field through the BaseCommActivity injector.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.RoomTypeSetModule;
import com.pelvevik.modulework.di.module.RoomTypeSetModule_ProvideIRoomTypeSetMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.RoomTypeSetPresenter;
import com.pelvevik.modulework.mvp.presenter.RoomTypeSetPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.RoomTypeSetPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IRoomTypeSetMvpView;
import com.pelvevik.modulework.ui.activity.RoomTypeSetActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRoomTypeSetComponent implements RoomTypeSetComponent {
  /**
   * Yields the same IRoomTypeSetMvpView for the lifetime of this component, created on first use.
   */
  private Provider<IRoomTypeSetMvpView> provideIRoomTypeSetMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  /**
   * The WorkApiComponent is stored before initialize runs, and that initialization makes the view
   * provider.
   */
  private DaggerRoomTypeSetComponent(RoomTypeSetModule roomTypeSetModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(roomTypeSetModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call gives a new presenter; only the view inside it is reused across calls.
   */
  private RoomTypeSetPresenter roomTypeSetPresenter() {
    return injectRoomTypeSetPresenter(
        RoomTypeSetPresenter_Factory.newInstance(provideIRoomTypeSetMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RoomTypeSetModule roomTypeSetModuleParam,
      final WorkApiComponent workApiComponentParam) {
    // The factory is created eagerly, but DoubleCheck postpones the module call to the first get()
    // and caches what it returns.
    this.provideIRoomTypeSetMvpViewProvider = DoubleCheck.provider(RoomTypeSetModule_ProvideIRoomTypeSetMvpViewFactory.create(roomTypeSetModuleParam));
  }

  @Override
  public void inject(RoomTypeSetActivity roomTypeSetActivity) {
    injectRoomTypeSetActivity(roomTypeSetActivity);
  }

  private RoomTypeSetPresenter injectRoomTypeSetPresenter(RoomTypeSetPresenter instance) {
    // Throws NullPointerException when workApi() returns null, so injection never completes with a
    // missing API.
    RoomTypeSetPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private RoomTypeSetActivity injectRoomTypeSetActivity(RoomTypeSetActivity instance) {
    // The presenter is built in full before it is assigned to the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, roomTypeSetPresenter());
    return instance;
  }

  public static final class Builder {
    private RoomTypeSetModule roomTypeSetModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder roomTypeSetModule(RoomTypeSetModule roomTypeSetModule) {
      this.roomTypeSetModule = Preconditions.checkNotNull(roomTypeSetModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    /**
     * Fails if roomTypeSetModule or workApiComponent was never set, because construction needs
     * both.
     */
    public RoomTypeSetComponent build() {
      Preconditions.checkBuilderRequirement(roomTypeSetModule, RoomTypeSetModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerRoomTypeSetComponent(roomTypeSetModule, workApiComponent);
    }
  }
}
