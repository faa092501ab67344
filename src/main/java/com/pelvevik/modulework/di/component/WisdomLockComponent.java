package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.WisdomLockModule;
import com.pelvevik.modulework.ui.activity.WisdomLockActivity;

import dagger.Component;

/**
 * 智能门锁界面Component
 */
@PerActivity
@Component(modules = WisdomLockModule.class, dependencies = WorkApiComponent.class)
public interface WisdomLockComponent {
    /**
     * 注入Activity
     */
    void inject(WisdomLockActivity wisdomLockActivity);
}
