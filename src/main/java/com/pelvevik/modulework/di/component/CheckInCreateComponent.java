/*
 * Activity-scoped Dagger component that fills CheckInCreateAcitity using CheckInCreateModule plus
 * what WorkApiComponent exposes.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.CheckInCreateModule;
import com.pelvevik.modulework.ui.activity.CheckInCreateAcitity;

import dagger.Component;

@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = CheckInCreateModule.class)
public interface CheckInCreateComponent {
    void inject(CheckInCreateAcitity activity);
}
