/*
 * Dagger module binding IHomePageMvpView to the view passed to its constructor; under the
 * PerFragment scope a component installing it returns that same view every time.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IHomePageMvpView;
import com.pelvevik.modulebase.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class HomePageModule {

    private IHomePageMvpView iHomePageMvpView;

    public HomePageModule(IHomePageMvpView iHomePageMvpView) {
        this.iHomePageMvpView = iHomePageMvpView;
    }

    @PerFragment
    @Provides
    IHomePageMvpView provideIHomePageMvpView() {
        return iHomePageMvpView;
    }
}
