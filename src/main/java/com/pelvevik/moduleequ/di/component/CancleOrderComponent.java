/*
 * Activity-scoped injector for CancleOrderActivity that pairs CancleOrderModule's view binding
 * with the EquApi from the EquApiComponent dependency.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.CancleOrderModule;
import com.pelvevik.moduleequ.ui.activity.CancleOrderActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = EquApiComponent.class,modules = CancleOrderModule.class)
public interface CancleOrderComponent {
    void inject(CancleOrderActivity cancleOrderActivity);
}
