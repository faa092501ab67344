package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.EditOrderInfoModule;
import com.pelvevik.modulework.ui.activity.EditOrderInfoActivity;

import dagger.Component;

/**
 * 订单账单界面Component
 */
@PerActivity
@Component(modules = EditOrderInfoModule.class, dependencies = WorkApiComponent.class)
public interface EditOrderInfoComponent {
    /**
     * 注入Activity
     */
    void inject(EditOrderInfoActivity editOrderInfoActivity);
}
