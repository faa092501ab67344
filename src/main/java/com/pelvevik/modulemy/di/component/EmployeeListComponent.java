/*
 * Declares an activity-scoped component that depends on MyApiComponent and installs
 * EmployeeListModule; inject fills the annotated members of an EmployeeListActivity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.EmployeeListModule;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeListActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {MyApiComponent.class},
        modules = {
                EmployeeListModule.class})
public interface EmployeeListComponent {
    void inject(EmployeeListActivity activity);
}
