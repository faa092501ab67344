/*
 * Dagger component at @PerActivity scope that injects CheckInAcitity from CheckInModule and the
 * parent WorkApiComponent.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.CheckInModule;
import com.pelvevik.modulework.ui.activity.CheckInAcitity;

import dagger.Component;

@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = CheckInModule.class)
public interface CheckInComponent {
    void inject(CheckInAcitity activity);
}
