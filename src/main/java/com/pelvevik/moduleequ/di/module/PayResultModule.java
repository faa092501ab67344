/*
 * Holds the pay-result view passed in by the caller and provides that same reference for
 * IPayResultMvpView requests.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IPayResultMvpView;

import dagger.Provides;

@dagger.Module
public class PayResultModule {

    private IPayResultMvpView view;

    public PayResultModule(IPayResultMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IPayResultMvpView provideIPayResultMvpView(){
        return view;
    }
}
