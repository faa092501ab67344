/*
 * Makes the main forgot-password screen's view injectable as IForgetPsdMvpView inside one activity
 * scope.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPsdModule {

    /**
     * Assigned in the constructor only; the module has to be built with the view before the
     * component.
     */
    private IForgetPsdMvpView view;

    public ForgetPsdModule(IForgetPsdMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IForgetPsdMvpView provideIForgetPsdMvpView(){
        // Always returns the constructor argument, so a null view is caught by the factory's null
        // check.
        return view;
    }
}
