/*
 * Returns the IInformationMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IInformationMvpView;

import dagger.Provides;

@dagger.Module
public class InformationModule {

    private IInformationMvpView view;

    public InformationModule(IInformationMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IInformationMvpView provideIInformationMvpView() {
        return this.view;
    }
}
