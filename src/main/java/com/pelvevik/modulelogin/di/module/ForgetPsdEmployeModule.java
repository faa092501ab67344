/*
 * Publishes the employee-variant forgot-password view under IForgetPsdEmployeMvpView, scoped to
 * one activity component.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdEmployeMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPsdEmployeModule {

    /**
     * Filled only through the constructor, so build the module with the activity's view before
     * building the component.
     */
    private IForgetPsdEmployeMvpView view;

    public ForgetPsdEmployeModule(IForgetPsdEmployeMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IForgetPsdEmployeMvpView provideIForgetPsdMvpView(){
        // The method name matches the other forgot-password modules, but it returns the employee
        // view type held in this module.
        return view;
    }
}
