/*
 * Stores the room-device-list view provided by the caller and hands that same reference to the
 * graph for IRoomDeviceListMvpView requests.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IRoomDeviceListMvpView;

import dagger.Provides;

@dagger.Module
public class RoomDeviceListModule {

    private IRoomDeviceListMvpView view;

    public RoomDeviceListModule(IRoomDeviceListMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IRoomDeviceListMvpView provideIRoomDeviceListMvpView(){
        return view;
    }
}
