/*
 * Declares an activity-scoped component that takes MyApiComponent's bindings plus
 * RecordNoticeModule; its inject method populates a RecordNoticeActivity's annotated members.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.RecordNoticeModule;
import com.pelvevik.modulemy.ui.activity.record.RecordNoticeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = MyApiComponent.class,
        modules = {
                RecordNoticeModule.class
        })
public interface RecordNoticeComponent {
    void inject(RecordNoticeActivity activity);
}
