/*
 * Supplies the phone-verification screen's view as IVerifyPhoneMvpView, scoped to one activity
 * component.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.mvp.view.IVerifyPhoneMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyPhoneModule {

    /**
     * Set only in the constructor; build the module with the activity's view before the component.
     */
    private IVerifyPhoneMvpView view;

    public VerifyPhoneModule(IVerifyPhoneMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IVerifyPhoneMvpView provideIVerifyPhoneMvpView(){
        // Returns the same view each call, and a null value fails in the factory's check.
        return view;
    }
}
