/*
 * Declares a per-activity injector for ForgetPsdEmployeActivity, built from ForgetPsdEmployeModule
 * plus the objects exposed by LoginApiComponent.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.ForgetPsdEmployeModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.ForgetPsdEmployeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules={ForgetPsdEmployeModule.class})
public interface ForgetPsdEmployeComponent {

    void inject(ForgetPsdEmployeActivity yzwlForgetPsdEmployeActivity);

}
