/*
 * Keeps the view passed in at construction and supplies it as the PerActivity-marked
 * ICreateEmployeeMvpView binding; a null view fails once the binding is provided.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.ICreateEmployeeMvpView;

import dagger.Provides;

@dagger.Module
public class CreateEmployeeModule {
    private ICreateEmployeeMvpView view;

    public CreateEmployeeModule(ICreateEmployeeMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ICreateEmployeeMvpView provideICreateEmployeeMvpView() {
        return view;
    }
}
