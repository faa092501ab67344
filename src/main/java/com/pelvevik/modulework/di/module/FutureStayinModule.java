/*
 * Stores an IFutureStayinMvpView at construction and provides it with @PerFragment scope, matching
 * the fragment-scoped component that lists this module.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.mvp.view.IFutureStayinMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class FutureStayinModule {

    private IFutureStayinMvpView view;

    public FutureStayinModule(IFutureStayinMvpView view) {
        this.view = view;
    }


    @PerFragment
    @Provides
    IFutureStayinMvpView provideIFutureStayinMvpView() {
        return view;
    }


}
