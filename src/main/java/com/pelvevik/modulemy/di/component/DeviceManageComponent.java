/*
 * Declares an activity-scoped Dagger component that combines MyApiComponent with
 * DeviceManageModule; its inject method fills the annotated members of a DeviceManageActivity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.DeviceManageModule;
import com.pelvevik.modulemy.ui.activity.device.DeviceManageActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = MyApiComponent.class,
        modules = {
                DeviceManageModule.class
        })
public interface DeviceManageComponent {
    void inject(DeviceManageActivity activity);
}
