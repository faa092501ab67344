/*
 * Keeps the room-type setting view given at construction and returns it unchanged to Dagger, bound
 * with the PerFragment scope annotation.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.mvp.view.IRoomTypeSetMvpView;

import dagger.Provides;

@dagger.Module
public class RoomTypeSetModule {
    private IRoomTypeSetMvpView view;

    public RoomTypeSetModule(IRoomTypeSetMvpView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    IRoomTypeSetMvpView provideIRoomTypeSetMvpView() {
        return view;
    }
}
