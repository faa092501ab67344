/*
 * Dagger module that exposes the IOpenDoorRoomMvpView passed to its constructor; it is
 * PerFragment-scoped to match OpenDoorRoomComponent, since Dagger requires scoped bindings to
 * share their component's scope.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IOpenDoorRoomMvpView;
import com.pelvevik.modulebase.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class OpenDoorRoomModule {

    private IOpenDoorRoomMvpView iOpenDoorRoomMvpView;

    public OpenDoorRoomModule(IOpenDoorRoomMvpView iOpenDoorRoomMvpView) {
        this.iOpenDoorRoomMvpView = iOpenDoorRoomMvpView;
    }

    @PerFragment
    @Provides
    IOpenDoorRoomMvpView provideIOpenDoorRoomMvpView() {
        return iOpenDoorRoomMvpView;
    }
}
