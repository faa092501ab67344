/*
 * Holds the IMsgListMvpView passed to its constructor and hands that same instance out as a
 * fragment-scoped binding, so the graph can build a presenter around the existing view.
 */
package com.pelvevik.moduleim.di.module;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.moduleim.mvp.view.IMsgListMvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgListModule {

    private IMsgListMvpView view;

    public MsgListModule(IMsgListMvpView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    IMsgListMvpView provideIMsgListMvpView() {
        return view;
    }
}
