/*
 * Exposes the IBookingOrderMvpView handed to its constructor to the dependency graph, returning it
 * unchanged on every request.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderMvpView;

import dagger.Provides;

@dagger.Module
public class BookingOrderModule {

    private IBookingOrderMvpView view;

    public BookingOrderModule(IBookingOrderMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IBookingOrderMvpView provideIBookingOrderMvpView(){
        return view;
    }
}
