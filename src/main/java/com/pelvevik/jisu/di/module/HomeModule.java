/*
 * Dagger module that binds IHomeMvpView to the instance supplied in its constructor, so injection
 * receives that exact view rather than constructing one.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IHomeMvpView;
import com.pelvevik.modulebase.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private IHomeMvpView iHomeMvpView;

    public HomeModule(IHomeMvpView iHomeMvpView) {
        this.iHomeMvpView = iHomeMvpView;
    }

    @PerActivity
    @Provides
    IHomeMvpView provideIHomeMvpView() {
        return iHomeMvpView;
    }
}
