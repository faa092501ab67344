/*
 * Wires RoomEquipmentListActivity. The Builder receives a RoomDeviceListModule and an
 * EquApiComponent, and the constructor keeps the parent and caches the module's view through
 * DoubleCheck. On inject, a RoomDeviceListPresenter is created with that view, given EquApi from
 * the parent, and assigned to the activity. Both inputs are required: missing ones make build
 * throw, and null ones make the setters throw.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.RoomDeviceListModule;
import com.pelvevik.moduleequ.di.module.RoomDeviceListModule_ProvideIRoomDeviceListMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.RoomDeviceListPresenter;
import com.pelvevik.moduleequ.mvp.presenter.RoomDeviceListPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.RoomDeviceListPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IRoomDeviceListMvpView;
import com.pelvevik.moduleequ.ui.activity.RoomEquipmentListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRoomDeviceListComponent implements RoomDeviceListComponent {
  /**
   * Filled by initialize. Because of DoubleCheck, RoomDeviceListModule's view method is invoked
   * once per component, and the same view goes to each presenter.
   */
  private Provider<IRoomDeviceListMvpView> provideIRoomDeviceListMvpViewProvider;

  /**
   * The parent component, read for EquApi during each presenter's construction.
   */
  private final EquApiComponent equApiComponent;

  private DaggerRoomDeviceListComponent(
      RoomDeviceListModule roomDeviceListModuleParam, EquApiComponent equApiComponentParam) {

    this.equApiComponent = equApiComponentParam;
    initialize(roomDeviceListModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RoomDeviceListPresenter roomDeviceListPresenter() {
    // A new presenter per call: the constructor gets the shared view, then field injection
    // supplies EquApi.
    return injectRoomDeviceListPresenter(RoomDeviceListPresenter_Factory.newInstance(provideIRoomDeviceListMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final RoomDeviceListModule roomDeviceListModuleParam,
      final EquApiComponent equApiComponentParam) {

      this.provideIRoomDeviceListMvpViewProvider = DoubleCheck.provider(RoomDeviceListModule_ProvideIRoomDeviceListMvpViewFactory.create(roomDeviceListModuleParam));
  }

  @Override
  public void inject(RoomEquipmentListActivity activity) {
    injectRoomEquipmentListActivity(activity);
  }

  private RoomDeviceListPresenter injectRoomDeviceListPresenter(
      RoomDeviceListPresenter instance) {
    // Throws NullPointerException if equApi() returns null. Nothing downstream then has to handle
    // a missing EquApi.
    RoomDeviceListPresenter_MembersInjector.injectEquApi(instance, Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
       return instance;
  }

  private RoomEquipmentListActivity injectRoomEquipmentListActivity(
      RoomEquipmentListActivity instance) {
    // Sets mPresenter, inherited from BaseCommActivity. Injecting the same activity twice replaces
    // the first presenter with a new one on the same view.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, roomDeviceListPresenter())
    ;return instance;
  }

  public static final class Builder {
    private RoomDeviceListModule roomDeviceListModule;

    private EquApiComponent equApiComponent;

    private Builder() {
    }

    public Builder roomDeviceListModule(RoomDeviceListModule roomDeviceListModule) {
      // A null module throws NullPointerException immediately.
      this.roomDeviceListModule = Preconditions.checkNotNull(roomDeviceListModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Order of checks: module, then parent. Example: an empty Builder throws IllegalStateException
     * naming RoomDeviceListModule, and setting only the module gives one naming EquApiComponent.
     */
    public RoomDeviceListComponent build() {
      if (roomDeviceListModule == null) {
        throw new IllegalStateException(RoomDeviceListModule.class.getCanonicalName() + " must be set");
      }
      if (equApiComponent == null) {
        throw new IllegalStateException(EquApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomDeviceListComponent(roomDeviceListModule, equApiComponent);
    }
  }
}
