/*
 * Dagger component that injects SplashActivity, joining StartModule's view binding with what
 * AppApiComponent exposes, under the PerActivity scope.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.StartModule;
import com.pelvevik.jisu.ui.activity.SplashActivity;
import com.pelvevik.modulebase.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppApiComponent.class,
        modules = StartModule.class)
public interface StartComponent {

    void inject(SplashActivity splashActivity);
}
