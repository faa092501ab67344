/*
 * Holds the view passed to its constructor and supplies it as the PerActivity-marked
 * ICreateRecordMvpView binding for a component that installs this module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.ICreateRecordMvpView;

import dagger.Provides;

@dagger.Module
public class CreateRecordModule {
    private ICreateRecordMvpView view;

    public CreateRecordModule(ICreateRecordMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ICreateRecordMvpView provideICreateRecordMvpView() {
        return view;
    }
}
