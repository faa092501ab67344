/*
 * Activity-scoped injector for BookingOrderDetailActivity, combining BookingOrderDetailModule's
 * view binding with the EquApi exposed by the EquApiComponent dependency.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.BookingOrderDetailModule;
import com.pelvevik.moduleequ.ui.activity.BookingOrderDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = EquApiComponent.class,modules = BookingOrderDetailModule.class)
public interface BookingOrderDetailComponent {
    void inject(BookingOrderDetailActivity detailActivity);
}
