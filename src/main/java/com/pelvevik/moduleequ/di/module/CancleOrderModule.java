/*
 * Stores the cancel-order view given by the caller and returns it whenever an ICancleOrderMvpView
 * is needed in the graph.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.ICancleOrderMvpView;

import dagger.Provides;

@dagger.Module
public class CancleOrderModule {

    private ICancleOrderMvpView view;

    public CancleOrderModule(ICancleOrderMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    ICancleOrderMvpView provideICancleOrderMvpView(){
        return view;
    }
}
