/*
 * Dagger component at @PerActivity scope that injects CheckInNoCardAcitity, drawing on
 * CheckInNoCardModule and the WorkApiComponent dependency.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.CheckInNoCardModule;
import com.pelvevik.modulework.ui.activity.CheckInNoCardAcitity;

import dagger.Component;

@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = CheckInNoCardModule.class)
public interface CheckInNoCardComponent {
    void inject(CheckInNoCardAcitity activity);
}
