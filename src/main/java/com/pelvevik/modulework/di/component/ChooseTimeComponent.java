/*
 * Activity-scoped Dagger component binding ChooseTimeModule and WorkApiComponent to inject
 * ChooseliveTimeActivity.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.ChooseTimeModule;
import com.pelvevik.modulework.ui.activity.ChooseliveTimeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = ChooseTimeModule.class)
public interface ChooseTimeComponent {
    void inject(ChooseliveTimeActivity activity);
}
