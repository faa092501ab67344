/*
 * Holds the IMsgSystemListMvpView passed to its constructor and hands that same instance out as an
 * activity-scoped binding, letting the graph construct a presenter around it.
 */
package com.pelvevik.moduleim.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleim.mvp.view.IMsgSystemListMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgSystemListModule {

    private IMsgSystemListMvpView view;

    public MsgSystemListModule(IMsgSystemListMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IMsgSystemListMvpView provideIMsgSystemListMvpView() {
        return view;
    }
}
