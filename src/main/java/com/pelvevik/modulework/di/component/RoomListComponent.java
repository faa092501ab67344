/*
 * Declares a @PerFragment graph combining WorkApiComponent's bindings with RoomListModule, used to
 * inject a RoomListFragment's dependencies.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.di.module.RoomListModule;
import com.pelvevik.modulework.ui.fragment.RoomListFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = WorkApiComponent.class, modules = RoomListModule.class)
public interface RoomListComponent {

    void inject(RoomListFragment roomListFragment);

}
