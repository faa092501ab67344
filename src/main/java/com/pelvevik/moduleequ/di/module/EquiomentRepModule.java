/*
 * Carries the IEquiomentRepMvpView given at construction and returns that same object whenever the
 * graph requests this view type.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IEquiomentRepMvpView;

import dagger.Provides;

@dagger.Module
public class EquiomentRepModule {

    private IEquiomentRepMvpView view;

    public EquiomentRepModule(IEquiomentRepMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IEquiomentRepMvpView provideIEquiomentRepMvpView(){
        return view;
    }
}
