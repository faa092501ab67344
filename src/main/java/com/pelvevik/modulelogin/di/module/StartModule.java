/*
 * Provides the start screen's view as IStartMvpView, with one instance per activity component.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.IStartMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class StartModule {

    /**
     * Filled by the constructor, so the module must receive the view before the component exists.
     */
    private IStartMvpView mStartMvpView;

    public StartModule(IStartMvpView startMvpView) {
        mStartMvpView = startMvpView;
    }

    @PerActivity
    @Provides
    IStartMvpView provideIStartMvpView() {
        // Always the same stored reference; a null value is caught by the factory.
        return mStartMvpView;
    }
}
