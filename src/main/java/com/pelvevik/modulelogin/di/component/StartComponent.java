/*
 * Per-activity injector contract for StartActivity. It depends on LoginApiComponent and
 * StartModule to supply the activity's presenter.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.StartModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.StartActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules = {StartModule.class})
public interface StartComponent {

    void inject(StartActivity yzwlSplashActivity);

}
