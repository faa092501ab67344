/*
 * Declares an activity-scoped Dagger component that draws on MyApiComponent plus
 * EmployeeEditModule; its inject method populates an EmployeeEditActivity's annotated members.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.EmployeeEditModule;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeEditActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {MyApiComponent.class},
        modules = {
                EmployeeEditModule.class})
public interface EmployeeEditComponent {
    void inject(EmployeeEditActivity activity);
}
