/*
 * Makes the IChooseTimeMvpView given to the constructor injectable at @PerActivity scope by
 * returning the stored reference; a null view is accepted here and rejected only when provided.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.IChooseTimeMvpView;

import dagger.Module;
import dagger.Provides;

/**
 * 选择房间入住退房时间界面Module
 */
@Module
public class ChooseTimeModule {
    private IChooseTimeMvpView view;

    public ChooseTimeModule(IChooseTimeMvpView view) {
        this.view = view;
    }

    /**
     * 提供View
     *
     * @return IChooseTimeMvpView
     */
    @PerActivity
    @Provides
    IChooseTimeMvpView provideIChooseTimeMvpView() {
        return view;
    }
}
