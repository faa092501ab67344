/*
 * Returns the IEmployeeDetailMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IEmployeeDetailMvpView;

import dagger.Provides;

@dagger.Module
public class EmployeeDetailModule {

    private IEmployeeDetailMvpView view;

    public EmployeeDetailModule(IEmployeeDetailMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IEmployeeDetailMvpView provideIEmployeeDetailMvpView() {
        return this.view;
    }
}
