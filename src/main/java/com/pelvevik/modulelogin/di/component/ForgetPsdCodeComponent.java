/*
 * Declares a per-activity injector for the forgot-password code screen, combining
 * ForgetPsdCodeModule with objects exported by LoginApiComponent.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.ForgetPsdCodeModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.ForgetPsdCodeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules={ForgetPsdCodeModule.class})
public interface ForgetPsdCodeComponent {

    void inject(ForgetPsdCodeActivity yzwlForgetPsdCodeActivity);

}
