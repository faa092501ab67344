/*
 * Activity-scoped injector for BookingInstallActivity that takes its bindings from
 * BookingInstallModule and its EquApi from the EquApiComponent it depends on.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.BookingInstallModule;
import com.pelvevik.moduleequ.ui.activity.BookingInstallActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = EquApiComponent.class,modules = BookingInstallModule.class)
public interface BookingInstallComponent {
    void inject(BookingInstallActivity bookingInstallActivity);
}
