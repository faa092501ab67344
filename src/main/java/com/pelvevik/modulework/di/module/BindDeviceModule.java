/*
 * Keeps the IBindDeviceMvpView passed to its constructor and provides that same object, scoped
 * @PerActivity, to whichever component includes this module.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.IBindDeviceMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindDeviceModule {

    private IBindDeviceMvpView view;

    public BindDeviceModule(IBindDeviceMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IBindDeviceMvpView provideIBindDeviceMvpView() {
        return view;
    }

}
