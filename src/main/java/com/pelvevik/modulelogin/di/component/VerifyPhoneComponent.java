/*
 * Per-activity injector contract for VerifyPhoneActivity. It combines LoginApiComponent with
 * VerifyPhoneModule to supply the activity's presenter.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.VerifyPhoneModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.VerifyPhoneActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules={VerifyPhoneModule.class})
public interface VerifyPhoneComponent {

    void inject(VerifyPhoneActivity yzwlVerifyPhoneActivity);

}
