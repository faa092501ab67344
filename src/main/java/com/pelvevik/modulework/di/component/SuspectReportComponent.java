package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.SuspectReportModule;
import com.pelvevik.modulework.ui.activity.SuspectReportActivity;

import dagger.Component;

/**
 * 可疑人员上报界面Component
 */
@PerActivity
@Component(modules = SuspectReportModule.class, dependencies = WorkApiComponent.class)
public interface SuspectReportComponent {
    /**
     * 注入Activity
     */
    void inject(SuspectReportActivity reportActivity);
}
