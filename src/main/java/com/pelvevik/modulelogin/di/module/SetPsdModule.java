/*
 * Makes the set-password screen's view available as ISetPsdMvpView within a single activity scope.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.ISetPsdMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class SetPsdModule {

    /**
     * Fixed at construction, so the activity must pass its view in before the component is built.
     */
    private ISetPsdMvpView view;

    public SetPsdModule(ISetPsdMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ISetPsdMvpView provideISetPsdMvpView(){
        // Returns the stored view unchanged; a null value fails in the factory.
        return view;
    }
}
