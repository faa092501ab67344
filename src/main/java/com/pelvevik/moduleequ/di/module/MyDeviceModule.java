/*
 * Returns the IMyDeviceMvpView supplied to the constructor each time the dependency graph needs
 * it.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IMyDeviceMvpView;

import dagger.Provides;

@dagger.Module
public class MyDeviceModule {

    private IMyDeviceMvpView view;

    public MyDeviceModule(IMyDeviceMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IMyDeviceMvpView provideIMyDeviceMvpView(){
        return view;
    }
}
