package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.di.module.PayByQrCodeModule;
import com.pelvevik.modulework.ui.activity.PayByQrCodeActivity;

import dagger.Component;

/**
 * 二维码收款界面Component
 */
@PerActivity
@Component(modules = PayByQrCodeModule.class, dependencies = WorkApiComponent.class)
public interface PayByQrCodeComponent {
    /**
     * 注入Activity
     */
    void inject(PayByQrCodeActivity payByQrCodeActivity);
}
