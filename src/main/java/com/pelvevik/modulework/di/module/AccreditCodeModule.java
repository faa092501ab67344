/*
 * Hands the IAccreditCodeMvpView given at construction to the graph as a @PerActivity binding; the
 * object returned is exactly the one passed in.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.IAccreditCodeMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class AccreditCodeModule {

    private IAccreditCodeMvpView view;

    public AccreditCodeModule(IAccreditCodeMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IAccreditCodeMvpView provideIAccreditCodeMvpView() {
        return view;
    }
}
