/*
 * Activity-scoped component that takes EquApi from EquiomentRepComponent's parent EquApiComponent
 * and the view from EquiomentRepModule. Its only entry point fills an EquipmentRepActivity's
 * presenter.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.EquiomentRepModule;
import com.pelvevik.moduleequ.ui.activity.EquipmentRepActivity;

import dagger.Component;

/**
 *     desc   :  页面级别Component
 */
@PerActivity
@Component(dependencies = {EquApiComponent.class}, modules = {EquiomentRepModule.class})
public interface EquiomentRepComponent {
    // Call only on a built component. Each call installs a new presenter.
    void inject(EquipmentRepActivity activity);
}
