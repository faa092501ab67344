/*
 * Stores the room-list view supplied by its creator and exposes it to Dagger as an
 * IRoomListMvpView under the PerFragment scope.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.mvp.view.IRoomListMvpView;

import dagger.Provides;

@dagger.Module
public class RoomListModule {
    private IRoomListMvpView view;

    public RoomListModule(IRoomListMvpView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    IRoomListMvpView provideIRoomListMvpView() {
        return view;
    }
}
