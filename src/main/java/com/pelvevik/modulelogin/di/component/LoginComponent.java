/*
 * Declares a per-activity injector for the login screen, using LoginModule together with
 * LoginApiComponent as its dependency.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.LoginModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.LoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules = {LoginModule.class})
public interface LoginComponent {

    void inject(LoginActivity yzwlLoginActivity);

}
