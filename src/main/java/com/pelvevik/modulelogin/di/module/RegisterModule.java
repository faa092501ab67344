/*
 * Supplies the registration screen's view as IRegMvpView for one activity scope.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.IRegMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    /**
     * Assigned once in the constructor; create the module with the view before the component.
     */
    private IRegMvpView view;

    public RegisterModule(IRegMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IRegMvpView provideIRegMvpView(){
        // Returns the same reference each time, and null is rejected downstream.
        return view;
    }
}
