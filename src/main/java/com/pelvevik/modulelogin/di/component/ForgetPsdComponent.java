/*
 * Declares a per-activity injector for the forgot-password-by-phone screen, drawing on
 * ForgetPsdModule and the shared LoginApiComponent.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.ForgetPsdModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.ForgetPsdByPhoneActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules = {ForgetPsdModule.class})
public interface ForgetPsdComponent {
    void inject(ForgetPsdByPhoneActivity yzwlForgetPsdByPhoneActivity);
}
