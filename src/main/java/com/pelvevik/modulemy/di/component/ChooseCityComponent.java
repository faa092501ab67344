/*
 * Dagger component, scoped per activity, that fills ChooseCityActivity's injectable fields from
 * ChooseCityModule plus the bindings of MyApiComponent.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.ChooseCityModule;
import com.pelvevik.modulemy.ui.activity.record.ChooseCityActivity;

import dagger.Component;

@PerActivity
@Component(modules = ChooseCityModule.class, dependencies = MyApiComponent.class)
public interface ChooseCityComponent {
    void inject(ChooseCityActivity chooseCityActivity);
}
