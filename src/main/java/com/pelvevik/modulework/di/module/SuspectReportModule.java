/*
 * Holds the suspect-report view handed to its constructor and serves that one reference to Dagger
 * as an ISuspectReportMvpView under PerActivity scope.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.ISuspectReportMvpView;

import dagger.Provides;

@dagger.Module
public class SuspectReportModule {

    private ISuspectReportMvpView view;

    public SuspectReportModule(ISuspectReportMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ISuspectReportMvpView provideISuspectReportMvpView(){
        return view;
    }

}
