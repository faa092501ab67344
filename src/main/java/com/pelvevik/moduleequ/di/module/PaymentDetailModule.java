/*
 * Keeps the payment-detail view supplied at construction and returns it, unchanged, whenever an
 * IPaymentDetailMvpView is requested.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IPaymentDetailMvpView;

import dagger.Provides;

@dagger.Module
public class PaymentDetailModule {

    private IPaymentDetailMvpView view;

    public PaymentDetailModule(IPaymentDetailMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IPaymentDetailMvpView provideIPaymentDetailMvpView(){
        return view;
    }
}
