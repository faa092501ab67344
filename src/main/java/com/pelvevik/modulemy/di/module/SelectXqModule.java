/*
 * Returns the ISelectXqMvpView given to the constructor as a per-activity Dagger binding. A null
 * view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.ISelectXqMvpView;

import dagger.Provides;

@dagger.Module
public class SelectXqModule {

    private ISelectXqMvpView view;

    public SelectXqModule(ISelectXqMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    ISelectXqMvpView provideISelectXqMvpView() {
        return this.view;
    }
}
