/*
 * Returns the ICreateXqMvpView given to the constructor as a per-activity Dagger binding. A null
 * view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.ICreateXqMvpView;

import dagger.Provides;

@dagger.Module
public class CreateXqModule {

    private ICreateXqMvpView view;

    public CreateXqModule(ICreateXqMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    ICreateXqMvpView provideICreateXqMvpView() {
        return this.view;
    }
}
