/*
 * Declares an activity-scoped component that takes bindings from MyApiComponent and
 * EmployeeDetailModule; inject supplies them to an EmployeeDetailActivity's annotated fields.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.EmployeeDetailModule;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeDetailActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {MyApiComponent.class},
        modules = {
                EmployeeDetailModule.class})
public interface EmployeeDetailComponent {
    void inject(EmployeeDetailActivity activity);
}
