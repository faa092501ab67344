/*
 * Fragment-scoped Dagger component that depends on AppApiComponent, uses HomePageModule bindings,
 * and injects HomePageFragment.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.HomePageModule;
import com.pelvevik.jisu.ui.fragment.HomePageFragment;
import com.pelvevik.modulebase.di.scope.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppApiComponent.class, modules = HomePageModule.class)
public interface HomePageComponent {
    void inject(HomePageFragment baseFragment);
}
