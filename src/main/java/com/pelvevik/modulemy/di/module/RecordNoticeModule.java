/*
 * Returns the IRecordNoticeMvpView given to the constructor, unchanged, as a per-activity Dagger
 * binding. A null view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IRecordNoticeMvpView;

import dagger.Provides;

@dagger.Module
public class RecordNoticeModule {

    private IRecordNoticeMvpView view;

    public RecordNoticeModule(IRecordNoticeMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IRecordNoticeMvpView provideIRecordNoticeMvpView() {
        return this.view;
    }
}
