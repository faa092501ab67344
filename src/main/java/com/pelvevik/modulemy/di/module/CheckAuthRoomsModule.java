/*
 * Stores the view given to its constructor and provides it as the PerActivity-marked
 * ICheckAuthRoomsMvpView binding; a null view fails once the binding is provided.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.ICheckAuthRoomsMvpView;

import dagger.Provides;

@dagger.Module
public class CheckAuthRoomsModule {
    private ICheckAuthRoomsMvpView view;

    public CheckAuthRoomsModule(ICheckAuthRoomsMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ICheckAuthRoomsMvpView provideICheckAuthRoomsMvpView() {
        return view;
    }
}
