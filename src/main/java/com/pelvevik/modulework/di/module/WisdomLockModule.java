/*
 * Stores the IWisdomLockMvpView passed to its constructor and returns that same reference to
 * Dagger under the PerActivity scope.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.IWisdomLockMvpView;

import dagger.Provides;

@dagger.Module
public class WisdomLockModule {
    private IWisdomLockMvpView view;

    public WisdomLockModule(IWisdomLockMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IWisdomLockMvpView provideIWisdomLockMvpView() {
        return view;
    }
}
