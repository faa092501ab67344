/*
 * Dagger module that binds IStartMvpView to its constructor argument, PerActivity-scoped to match
 * StartComponent's own scope annotation.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IStartMvpView;
import com.pelvevik.modulebase.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class StartModule {

    private IStartMvpView iStartMvpView;

    public StartModule(IStartMvpView iStartMvpView) {
        this.iStartMvpView = iStartMvpView;
    }

    @PerActivity
    @Provides
    IStartMvpView provideIStartMvpView() {
        return iStartMvpView;
    }
}
