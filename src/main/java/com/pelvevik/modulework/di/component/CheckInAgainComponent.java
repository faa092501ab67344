/*
 * Per-activity Dagger component that depends on WorkApiComponent and uses CheckInAgainModule to
 * inject CheckInAgainActivity's fields.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.CheckInAgainModule;
import com.pelvevik.modulework.ui.activity.CheckInAgainActivity;

import dagger.Component;

/**
 * 二次核销(续约换房)注入类
 */
@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = CheckInAgainModule.class)
public interface CheckInAgainComponent {
    void inject(CheckInAgainActivity activity);
}
