/*
 * Supplies the ICheckInAgainMvpView given to its constructor as a @PerActivity binding; the
 * constructor does not check for null, so null surfaces later.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.ICheckInAgainMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckInAgainModule {

    private ICheckInAgainMvpView view;

    public CheckInAgainModule(ICheckInAgainMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ICheckInAgainMvpView provideICheckInAgainMvpView() {
        return view;
    }
}
