/*
 * Activity-scoped component joining PaymentModule with EquApiComponent. Its one method injects the
 * presenter into PaymentActivity.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleequ.di.module.PaymentModule;
import com.pelvevik.moduleequ.ui.activity.PaymentActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = EquApiComponent.class, modules = PaymentModule.class)
public interface PaymentComponent {

 /**
  * Calling this again replaces the activity's presenter with a new one.
  */
 void inject(PaymentActivity activity);

}
