/*
 * Dagger module that exposes the one Application given to its constructor both as Application and
 * as Context.
 */
package com.pelvevik.modulelogin.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    /**
     * Binding Context to the Application means any injected Context is the application-wide one,
     * not an Activity.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }
}
