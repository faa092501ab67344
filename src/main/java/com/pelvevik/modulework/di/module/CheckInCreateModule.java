/*
 * Carries one ICheckInCreateMvpView from the screen into the graph: the constructor stores it and
 * the @PerActivity provider returns it unchanged on request.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.ICheckInCreateMvpView;

import dagger.Module;
import dagger.Provides;

/**
 * 入住子界面2Module
 */
@Module
public class CheckInCreateModule {
    private ICheckInCreateMvpView view;

    public CheckInCreateModule(ICheckInCreateMvpView view) {
        this.view = view;
    }

    /**
     * 提供View
     */
    @PerActivity
    @Provides
    ICheckInCreateMvpView provideICheckInCreateMvpView() {
        return view;
    }
}
