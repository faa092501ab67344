/*
 * Per-activity Dagger component that injects CreateXqActivity from CreateXqModule and the bindings
 * of its MyApiComponent dependency.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.CreateXqModule;
import com.pelvevik.modulemy.ui.activity.record.CreateXqActivity;

import dagger.Component;

@PerActivity
@Component(modules = CreateXqModule.class, dependencies = MyApiComponent.class)
public interface CreateXqComponent {

    void inject(CreateXqActivity createXqActivity);

}
