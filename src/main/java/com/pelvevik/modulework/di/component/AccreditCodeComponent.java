/*
 * Dagger component at @PerActivity scope whose inject fills AccreditCodeActvity from
 * AccreditCodeModule together with what WorkApiComponent exposes.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.AccreditCodeModule;
import com.pelvevik.modulework.ui.activity.AccreditCodeActvity;

import dagger.Component;

/**
 * 验证码注入依赖
 */
@PerActivity
@Component(dependencies = WorkApiComponent.class, modules = AccreditCodeModule.class)
public interface AccreditCodeComponent {
    void inject(AccreditCodeActvity actvity);
}
