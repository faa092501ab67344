/*
 * Stores an ICheckInMvpView at construction and returns it as the @PerActivity binding, so the
 * graph injects exactly the view the screen passed in.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.ICheckInMvpView;

import dagger.Module;
import dagger.Provides;

/**
 * 入住子界面1Module
 */
@Module
public class CheckInModule {
    private ICheckInMvpView view;

    public CheckInModule(ICheckInMvpView view) {
        this.view = view;
    }

    /**
     * 提供View
     */
    @PerActivity
    @Provides
    ICheckInMvpView provideICheckInMvpView() {
        return view;
    }
}
