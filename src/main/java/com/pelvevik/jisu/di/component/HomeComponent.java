/*
 * Activity-scoped Dagger component that depends on AppApiComponent, uses HomeModule bindings, and
 * injects HomeActivity.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.HomeModule;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.modulebase.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppApiComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity baseActivity);
}
