/*
 * Dagger component marked PerFragment that depends on AppApiComponent, uses OpenDoorInfoModule
 * bindings, and injects OpenDoorInfoListActivity.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.OpenDoorInfoModule;
import com.pelvevik.jisu.ui.activity.OpenDoorInfoListActivity;
import com.pelvevik.modulebase.di.scope.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppApiComponent.class, modules = OpenDoorInfoModule.class)
public interface OpenDoorInfoComponent {
    void inject(OpenDoorInfoListActivity baseActivity);
}
