/*
 * Returns the IDeviceManageMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IDeviceManageMvpView;

import dagger.Provides;

@dagger.Module
public class DeviceManageModule {

    private IDeviceManageMvpView view;

    public DeviceManageModule(IDeviceManageMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IDeviceManageMvpView provideIDeviceManageMvpView() {
        return this.view;
    }
}
