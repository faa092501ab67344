/*
 * Activity-scoped Dagger component for ChangeAuthRecordActivity. It combines
 * ChangeAuthRecordModule with bindings from MyApiComponent, which must be supplied to build it.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.ChangeAuthRecordModule;
import com.pelvevik.modulemy.ui.activity.changAuth.ChangeAuthRecordActivity;

import dagger.Component;

@PerActivity
@Component(modules = ChangeAuthRecordModule.class, dependencies = MyApiComponent.class)
public interface ChangeAuthRecordComponent {
    void inject(ChangeAuthRecordActivity changeAuthRecordActivity);
}
