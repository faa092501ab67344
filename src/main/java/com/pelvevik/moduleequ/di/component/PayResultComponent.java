/*
 * Activity-scoped component that depends on EquApiComponent and uses PayResultModule. It exists
 * only to inject a PayResultActivity.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.PayResultModule;
import com.pelvevik.moduleequ.ui.activity.PayResultActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = EquApiComponent.class, modules = PayResultModule.class)
public interface PayResultComponent {

    /**
     * Sets the activity's presenter field. Each call supplies a new presenter.
     */
    void inject(PayResultActivity activity);

}
