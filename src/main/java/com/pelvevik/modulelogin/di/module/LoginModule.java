/*
 * Makes the login screen's view injectable as ILoginMvpView inside one activity-scoped component.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.ILoginMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    /**
     * Taken from the constructor, so the module must be created with the view before building the
     * component.
     */
    private ILoginMvpView mILoginMvpView;

    public LoginModule(ILoginMvpView iLoginMvpView) {
        mILoginMvpView = iLoginMvpView;
    }

    @PerActivity
    @Provides
    ILoginMvpView provideILoginMvpView() {
        // Gives back the one stored view every time; a null value is rejected by the factory.
        return mILoginMvpView;
    }
}
