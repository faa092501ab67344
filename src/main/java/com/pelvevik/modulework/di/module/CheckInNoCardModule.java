/*
 * Binds the ICheckInNoCardMvpView given at construction into the graph at @PerActivity scope; no
 * copy is made, and the provider returns the stored reference.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.ICheckInNoCardMvpView;

import dagger.Module;
import dagger.Provides;

/**
 * 入住子界面5Module
 */
@Module
public class CheckInNoCardModule {
    private ICheckInNoCardMvpView view;

    public CheckInNoCardModule(ICheckInNoCardMvpView view) {
        this.view = view;
    }

    /**
     * 提供View
     */
    @PerActivity
    @Provides
    ICheckInNoCardMvpView provideICheckInNoCardMvpView() {
        return view;
    }
}
