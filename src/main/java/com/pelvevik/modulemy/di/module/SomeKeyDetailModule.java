/*
 * Returns the ISomeKeyDetailMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.ISomeKeyDetailMvpView;

import dagger.Provides;

@dagger.Module
public class SomeKeyDetailModule {

    private ISomeKeyDetailMvpView view;

    public SomeKeyDetailModule(ISomeKeyDetailMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    ISomeKeyDetailMvpView provideISomeKeyDetailMvpView() {
        return this.view;
    }
}
