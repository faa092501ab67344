/*
 * Per-activity Dagger component that injects ChooseXqActivity from ChooseXqModule and the bindings
 * of its MyApiComponent dependency.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.ChooseXqModule;
import com.pelvevik.modulemy.ui.activity.record.ChooseXqActivity;

import dagger.Component;

@PerActivity
@Component(modules = ChooseXqModule.class, dependencies = MyApiComponent.class)
public interface ChooseXqComponent {
    void inject(ChooseXqActivity chooseXqActivity);
}
