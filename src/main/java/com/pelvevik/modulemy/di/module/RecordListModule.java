/*
 * Returns the IRecordListMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IRecordListMvpView;

import dagger.Provides;

@dagger.Module
public class RecordListModule {

    private IRecordListMvpView view;

    public RecordListModule(IRecordListMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IRecordListMvpView provideIRecordListMvpView() {
        return this.view;
    }
}
