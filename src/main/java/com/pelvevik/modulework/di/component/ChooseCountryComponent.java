/*
 * Per-activity Dagger component that wires ChooseCountryActivity from ChooseCountryModule and the
 * WorkApi exposed by WorkApiComponent.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.ChooseCountryModule;
import com.pelvevik.modulework.ui.activity.ChooseCountryActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = ChooseCountryModule.class)
public interface ChooseCountryComponent {
    void inject(ChooseCountryActivity activity);
}
