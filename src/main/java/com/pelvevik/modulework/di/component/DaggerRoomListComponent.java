/*
 * Gives a RoomListFragment its presenter through Dagger. A Builder that requires a RoomListModule
 * and a WorkApiComponent produces the component. Its constructor stores the WorkApiComponent and
 * makes a once-only provider for the IRoomListMvpView. On inject, a RoomListPresenter is made
 * around that view, receives workApi, and is written into the mPresenter field that
 * BaseLoadDataFragment declares.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseLoadDataFragment_MembersInjector;
import com.pelvevik.modulework.di.module.RoomListModule;
import com.pelvevik.modulework.di.module.RoomListModule_ProvideIRoomListMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.RoomListPresenter;
import com.pelvevik.modulework.mvp.presenter.RoomListPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.RoomListPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IRoomListMvpView;
import com.pelvevik.modulework.ui.fragment.RoomListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRoomListComponent implements RoomListComponent {
  /**
   * Memoized per component, so repeated injections through one component reuse the same view
   * object.
   */
  private Provider<IRoomListMvpView> provideIRoomListMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  /**
   * Private, so the only path is builder().build(), which has already checked both arguments.
   */
  private DaggerRoomListComponent(RoomListModule roomListModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(roomListModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Example: calling inject twice on one component yields two distinct presenters, both holding
   * the same view.
   */
  private RoomListPresenter roomListPresenter() {
    return injectRoomListPresenter(
        RoomListPresenter_Factory.newInstance(provideIRoomListMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RoomListModule roomListModuleParam,
      final WorkApiComponent workApiComponentParam) {
    this.provideIRoomListMvpViewProvider = DoubleCheck.provider(RoomListModule_ProvideIRoomListMvpViewFactory.create(roomListModuleParam));
  }

  @Override
  public void inject(RoomListFragment roomListFragment) {
    injectRoomListFragment(roomListFragment);
  }

  private RoomListPresenter injectRoomListPresenter(RoomListPresenter instance) {
    // workApi is fetched from the WorkApiComponent at this moment; a null result throws
    // NullPointerException.
    RoomListPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private RoomListFragment injectRoomListFragment(RoomListFragment instance) {
    // The presenter is built first and then written into the fragment's base-class field.
    BaseLoadDataFragment_MembersInjector.injectMPresenter(instance, roomListPresenter());
    return instance;
  }

  public static final class Builder {
    private RoomListModule roomListModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder roomListModule(RoomListModule roomListModule) {
      this.roomListModule = Preconditions.checkNotNull(roomListModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    /**
     * Throws if roomListModule or workApiComponent is still unset; each must be provided once
     * before build().
     */
    public RoomListComponent build() {
      Preconditions.checkBuilderRequirement(roomListModule, RoomListModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerRoomListComponent(roomListModule, workApiComponent);
    }
  }
}
