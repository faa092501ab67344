/*
 * Stores the view given to its constructor and provides it as the PerActivity-marked
 * ICreateRecordAttrMvpView binding; a null view fails once the binding is provided.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.ICreateRecordAttrMvpView;

import dagger.Provides;

@dagger.Module
public class CreateRecordAttrModule {
    private ICreateRecordAttrMvpView view;

    public CreateRecordAttrModule(ICreateRecordAttrMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ICreateRecordAttrMvpView provideICreateRecordAttrMvpView() {
        return view;
    }
}
