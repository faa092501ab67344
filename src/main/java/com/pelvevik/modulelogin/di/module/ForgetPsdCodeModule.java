/*
 * Carries the code-entry forgot-password screen's view into the graph, so classes in the activity
 * scope can receive it as IForgetPsdCodeMvpView.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdCodeMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPsdCodeModule {

    /**
     * Set once by the constructor, so the module must be built with the live view before the
     * component is created.
     */
    private IForgetPsdCodeMvpView view;

    public ForgetPsdCodeModule(IForgetPsdCodeMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IForgetPsdCodeMvpView provideIForgetPsdMvpView(){
        // Returns the same stored reference every time; a null view makes the matching factory
        // throw.
        return view;
    }
}
