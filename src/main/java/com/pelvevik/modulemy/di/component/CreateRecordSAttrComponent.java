/*
 * Per-activity Dagger component that injects RecordAttrActivity using CreateRecordAttrModule
 * together with its MyApiComponent dependency.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.CreateRecordAttrModule;
import com.pelvevik.modulemy.ui.activity.record.RecordAttrActivity;

import dagger.Component;

@PerActivity
@Component(modules = CreateRecordAttrModule.class, dependencies = MyApiComponent.class)
public interface CreateRecordSAttrComponent {
    void inject(RecordAttrActivity recordAttrActivity);
}
