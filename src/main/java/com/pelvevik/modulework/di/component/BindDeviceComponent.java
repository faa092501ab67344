/*
 * Activity-scoped Dagger component that injects BindDeviceActivity, combining BindDeviceModule
 * bindings with the WorkApi provided by WorkApiComponent.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.BindDeviceModule;
import com.pelvevik.modulework.ui.activity.BindDeviceActivity;

import dagger.Component;

/**
 * 添加设备的注入
 */
@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = BindDeviceModule.class)
public interface BindDeviceComponent {
    void inject(BindDeviceActivity activity);
}
