/*
 * Returns the IPayMentMvpView given to the constructor each time the graph asks for it.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.mvp.view.IPayMentMvpView;

import dagger.Provides;

@dagger.Module
public class PaymentModule {

    private IPayMentMvpView view;

    public PaymentModule(IPayMentMvpView view){
        this.view = view;
    }

    @PerActivity
    @Provides
    IPayMentMvpView provideIPaymentMvpView(){
        return view;
    }
}
