/*
 * Activity-scoped component using PaymentDetailModule and depending on EquApiComponent. It serves
 * only to inject PaymentDetailActivity's presenter.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.PaymentDetailModule;
import com.pelvevik.moduleequ.ui.activity.PaymentDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = EquApiComponent.class, modules = PaymentDetailModule.class)
public interface PaymentDetailComponent {

    /**
     * Each call creates and assigns a fresh presenter.
     */
    void inject(PaymentDetailActivity activity);

}
