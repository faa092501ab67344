/*
 * Creates a DeviceManagePresenter for DeviceManageActivity and assigns it as the activity's
 * presenter. Construction needs a DeviceManageModule, which yields a view cached for the
 * component's lifetime. It also needs a MyApiComponent, which is consulted for the API each time a
 * presenter is built. On every inject call a new presenter is made with the view, given its API,
 * and then set on the activity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.DeviceManageModule;
import com.pelvevik.modulemy.di.module.DeviceManageModule_ProvideIDeviceManageMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.DeviceManagePresenter;
import com.pelvevik.modulemy.mvp.presenter.DeviceManagePresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.DeviceManagePresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IDeviceManageMvpView;
import com.pelvevik.modulemy.ui.activity.device.DeviceManageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceManageComponent implements DeviceManageComponent {
  /**
   * The API is looked up through this component per presenter instead of being captured once here.
   */
  private final MyApiComponent myApiComponent;

  /**
   * Wrapped with DoubleCheck so the module's provide method is called only on the first get. Every
   * presenter built afterwards shares that view.
   */
  private Provider<IDeviceManageMvpView> provideIDeviceManageMvpViewProvider;

  private DaggerDeviceManageComponent(DeviceManageModule deviceManageModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(deviceManageModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No presenter caching: each call builds a new one. Example: two injections produce two
   * presenters and one shared view.
   */
  private DeviceManagePresenter deviceManagePresenter() {
    return injectDeviceManagePresenter(DeviceManagePresenter_Factory.newInstance(provideIDeviceManageMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DeviceManageModule deviceManageModuleParam,
      final MyApiComponent myApiComponentParam) {
    this.provideIDeviceManageMvpViewProvider = DoubleCheck.provider(DeviceManageModule_ProvideIDeviceManageMvpViewFactory.create(deviceManageModuleParam));
  }

  @Override
  public void inject(DeviceManageActivity activity) {
    injectDeviceManageActivity(activity);
  }

  /**
   * Because this runs after the constructor, the presenter's constructor sees no API yet. A null
   * from myApi() raises NullPointerException.
   */
  private DeviceManagePresenter injectDeviceManagePresenter(DeviceManagePresenter instance) {
    DeviceManagePresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  /**
   * Only the presenter field reached through the base activity's injector is set on the activity.
   */
  private DeviceManageActivity injectDeviceManageActivity(DeviceManageActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, deviceManagePresenter());
    return instance;
  }

  public static final class Builder {
    private DeviceManageModule deviceManageModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder deviceManageModule(DeviceManageModule deviceManageModule) {
      this.deviceManageModule = Preconditions.checkNotNull(deviceManageModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Both requirements are checked; a missing one makes build throw IllegalStateException.
     */
    public DeviceManageComponent build() {
      Preconditions.checkBuilderRequirement(deviceManageModule, DeviceManageModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerDeviceManageComponent(deviceManageModule, myApiComponent);
    }
  }
}
