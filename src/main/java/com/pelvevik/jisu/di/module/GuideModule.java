/*
 * Dagger module that hands the IGuideMvpView given at construction to the graph; its PerActivity
 * scope lets a component reuse that one view for its lifetime.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IGuideMvpView;
import com.pelvevik.modulebase.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class GuideModule {

    private IGuideMvpView iGuideMvpView;

    public GuideModule(IGuideMvpView iGuideMvpView) {
        this.iGuideMvpView = iGuideMvpView;
    }

    @PerActivity
    @Provides
    IGuideMvpView provideIGuideMvpView() {
        return iGuideMvpView;
    }

}
