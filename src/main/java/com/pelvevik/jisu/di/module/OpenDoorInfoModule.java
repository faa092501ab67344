/*
 * Dagger module that carries an IOpenDoorInfoMvpView from the code building the component into
 * injected classes; the view can only be set at construction, as no setter exists.
 */
package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.mvp.view.IOpenDoorInfoMvpView;
import com.pelvevik.modulebase.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class OpenDoorInfoModule {

    private IOpenDoorInfoMvpView iOpenDoorInfoMvpView;

    public OpenDoorInfoModule(IOpenDoorInfoMvpView iOpenDoorInfoMvpView) {
        this.iOpenDoorInfoMvpView = iOpenDoorInfoMvpView;
    }

    @PerFragment
    @Provides
    IOpenDoorInfoMvpView provideIOpenDoorInfoMvpView() {
        return iOpenDoorInfoMvpView;
    }

}
