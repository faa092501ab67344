/*
 * Declares a per-activity injector for the registration screen, using RegisterModule together with
 * LoginApiComponent as its dependency.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.RegisterModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.RegActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules={RegisterModule.class})
public interface RegisterComponent {

    void inject(RegActivity yzwlRegActivity);

}
