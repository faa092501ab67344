/*
 * Keeps the booking-order-detail view given at construction and hands that same reference back
 * each time the graph requests an IBookingOrderDetailMvpView.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderDetailMvpView;

import dagger.Provides;

@dagger.Module
public class BookingOrderDetailModule {

    private IBookingOrderDetailMvpView view;

    public BookingOrderDetailModule(IBookingOrderDetailMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IBookingOrderDetailMvpView provideIBookingOrderDetailMvpView(){
        return view;
    }
}
