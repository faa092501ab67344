/*
 * Returns the IEmployeeEditMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IEmployeeEditMvpView;

import dagger.Provides;

@dagger.Module
public class EmployeeEditModule {

    private IEmployeeEditMvpView view;

    public EmployeeEditModule(IEmployeeEditMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IEmployeeEditMvpView provideIEmployeeEditMvpView() {
        return this.view;
    }
}
