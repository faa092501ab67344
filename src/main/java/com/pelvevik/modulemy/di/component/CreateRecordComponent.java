/*
 * Per-activity Dagger component that injects CreateRecordActivity, drawing on CreateRecordModule
 * and the bindings exported by MyApiComponent.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.CreateRecordModule;
import com.pelvevik.modulemy.ui.activity.record.CreateRecordActivity;

import dagger.Component;

@PerActivity
@Component(modules = CreateRecordModule.class, dependencies = MyApiComponent.class)
public interface CreateRecordComponent {

    void inject(CreateRecordActivity createRecordActivity);

}
