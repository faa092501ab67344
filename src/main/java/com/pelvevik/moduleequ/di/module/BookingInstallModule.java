/*
 * Returns the IBookingInstallMvpView passed to the constructor, as the same reference, whenever
 * the dependency graph asks for that view.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IBookingInstallMvpView;

import dagger.Provides;

@dagger.Module
public class BookingInstallModule {

    private IBookingInstallMvpView view;

    /**
     * A null view is accepted here and only fails later, when the generated factory's null check
     * runs.
     */
    public BookingInstallModule(IBookingInstallMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IBookingInstallMvpView provideIBookingInstallMvpView(){
        return view;
    }
}
