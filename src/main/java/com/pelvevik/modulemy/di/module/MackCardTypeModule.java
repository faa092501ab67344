/*
 * Returns the IMackCardTypeMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IMackCardTypeMvpView;

import dagger.Provides;

@dagger.Module
public class MackCardTypeModule {

    private IMackCardTypeMvpView view;

    public MackCardTypeModule(IMackCardTypeMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IMackCardTypeMvpView provideIMackCardTypeMvpView() {
        return this.view;
    }
}
