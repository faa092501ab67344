/*
 * Keeps the view handed to its constructor and exposes it as the PerActivity-marked
 * IChangeAuthRecordMvpView binding. A null view is accepted here but fails once the binding is
 * provided.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IChangeAuthRecordMvpView;

import dagger.Provides;

@dagger.Module
public class ChangeAuthRecordModule {
    private IChangeAuthRecordMvpView view;

    public ChangeAuthRecordModule(IChangeAuthRecordMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IChangeAuthRecordMvpView provideIChangeAuthRecordMvpView() {
        return view;
    }
}
