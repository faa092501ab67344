/*
 * Returns the IEmployeeListMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IEmployeeListMvpView;

import dagger.Provides;

@dagger.Module
public class EmployeeListModule {

    private IEmployeeListMvpView view;

    public EmployeeListModule(IEmployeeListMvpView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    IEmployeeListMvpView provideIEmployeeListMvpView() {
        return this.view;
    }
}
