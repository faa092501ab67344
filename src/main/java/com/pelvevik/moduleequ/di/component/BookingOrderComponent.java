/*
 * Activity-scoped injector for BookingOrderListActivity that draws its view binding from
 * BookingOrderModule and its EquApi from the EquApiComponent it depends on.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.BookingOrderModule;
import com.pelvevik.moduleequ.ui.activity.BookingOrderListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = EquApiComponent.class,modules = BookingOrderModule.class)
public interface BookingOrderComponent {
    void inject(BookingOrderListActivity bookingOrderListActivity);
}
