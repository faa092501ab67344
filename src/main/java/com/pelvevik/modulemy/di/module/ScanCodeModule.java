/*
 * Returns the IScanCodeMvpView given to the constructor as a per-activity Dagger binding. A null
 * view is accepted here but fails the factory's null check.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IScanCodeMvpView;

import dagger.Provides;

@dagger.Module
public class ScanCodeModule {

    private IScanCodeMvpView view;

    public ScanCodeModule(IScanCodeMvpView view) {
        this.view = view;
    }
    @Provides
    @PerActivity
    IScanCodeMvpView provideIScanCodeMvpView() {
        return this.view;
    }
}
