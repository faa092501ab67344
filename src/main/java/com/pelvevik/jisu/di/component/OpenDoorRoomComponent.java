/*
 * Dagger component that fills OpenDoorRoomListActivity's injected members, combining
 * OpenDoorRoomModule's binding with what AppApiComponent exposes, under the PerFragment scope.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.OpenDoorRoomModule;
import com.pelvevik.jisu.ui.activity.OpenDoorRoomListActivity;
import com.pelvevik.modulebase.di.scope.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppApiComponent.class,
        modules = OpenDoorRoomModule.class)
public interface OpenDoorRoomComponent {

    void inject(OpenDoorRoomListActivity openDoorRoomListActivity);
}
