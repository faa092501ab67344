/*
 * Passes the IChooseCountryMvpView supplied to its constructor into the graph; the @PerActivity
 * provider returns that stored reference, and null is not rejected here.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.IChooseCountryMvpView;

import dagger.Module;
import dagger.Provides;

/**
 *国家地区选择界面Module
 */
@Module
public class ChooseCountryModule {
    private IChooseCountryMvpView view;

    public ChooseCountryModule(IChooseCountryMvpView view) {
        this.view = view;
    }

    /**
     * 提供View
     */
    @PerActivity
    @Provides
    IChooseCountryMvpView provideIChooseCountryMvpView() {
        return view;
    }
}
