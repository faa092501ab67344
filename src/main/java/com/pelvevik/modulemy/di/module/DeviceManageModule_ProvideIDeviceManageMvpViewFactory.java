/*
 * Adapts a DeviceManageModule to Dagger's Factory interface for IDeviceManageMvpView. get forwards
 * to the static provideIDeviceManageMvpView, which calls the module's provider method and throws
 * NullPointerException if it returns null. No result is stored, so each get re-asks the module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IDeviceManageMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceManageModule_ProvideIDeviceManageMvpViewFactory implements Factory<IDeviceManageMvpView> {
  private final DeviceManageModule module;

  public DeviceManageModule_ProvideIDeviceManageMvpViewFactory(DeviceManageModule module) {
    this.module = module;
  }

  @Override
  public IDeviceManageMvpView get() {
    return provideIDeviceManageMvpView(module);
  }

  public static DeviceManageModule_ProvideIDeviceManageMvpViewFactory create(
      DeviceManageModule module) {
    return new DeviceManageModule_ProvideIDeviceManageMvpViewFactory(module);
  }

  public static IDeviceManageMvpView provideIDeviceManageMvpView(DeviceManageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIDeviceManageMvpView());
  }
}
