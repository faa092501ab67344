package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.di.module.RoomTypeSetModule;
import com.pelvevik.modulework.ui.activity.RoomTypeSetActivity;

import dagger.Component;

/**
 * 房型设置Component
 */
@PerFragment
@Component(modules = RoomTypeSetModule.class, dependencies = WorkApiComponent.class)
public interface RoomTypeSetComponent {
    /**
     * 注入Activity
     */
    void inject(RoomTypeSetActivity roomTypeSetActivity);
}
