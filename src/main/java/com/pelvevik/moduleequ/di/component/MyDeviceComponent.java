/*
 * Activity-scoped graph combining MyDeviceModule's view with EquApiComponent's EquApi. Its single
 * inject method gives a MyDeviceListActivity its presenter.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.MyDeviceModule;
import com.pelvevik.moduleequ.ui.activity.MyDeviceListActivity;

import dagger.Component;

/**
 *     desc   : MyDevice 功能
 */
@PerActivity
@Component(dependencies = {EquApiComponent.class}, modules = {MyDeviceModule.class})
public interface MyDeviceComponent {
    // Each call installs a new presenter on the activity.
    void inject(MyDeviceListActivity activity);
}
