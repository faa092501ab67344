package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.di.module.RoomTypeListModule;
import com.pelvevik.modulework.ui.activity.RoomTypeListActivity;

import dagger.Component;

/**
 * 房型列表界面Component
 */
@PerFragment
@Component(modules = RoomTypeListModule.class, dependencies = WorkApiComponent.class)
public interface RoomTypeListComponent {
    /**
     * 注入Activity
     */
    void inject(RoomTypeListActivity roomTypeListActivity);
}
