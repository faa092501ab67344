/*
 * Carries the room-type list view passed into its constructor and hands back that same reference
 * whenever Dagger requests it, tagged PerFragment.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.mvp.view.IRoomTypeListMvpView;

import dagger.Provides;

@dagger.Module
public class RoomTypeListModule {
    private IRoomTypeListMvpView view;

    public RoomTypeListModule(IRoomTypeListMvpView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    IRoomTypeListMvpView provideIRoomTypeListMvpView() {
        return view;
    }
}
