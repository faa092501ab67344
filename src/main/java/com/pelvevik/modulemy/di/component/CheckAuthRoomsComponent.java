/*
 * Activity-scoped Dagger component that injects CheckAuthRoomsActivity using CheckAuthRoomsModule
 * and the bindings exposed by its MyApiComponent dependency.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.CheckAuthRoomsModule;
import com.pelvevik.modulemy.ui.activity.changAuth.CheckAuthRoomsActivity;

import dagger.Component;

@PerActivity
@Component(modules = CheckAuthRoomsModule.class, dependencies = MyApiComponent.class)
public interface CheckAuthRoomsComponent {
    void inject(CheckAuthRoomsActivity checkAuthRoomsActivity);
}
