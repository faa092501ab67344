/*
 * Keeps the IEditOrderInfoMvpView supplied at construction and exposes it as a @PerActivity
 * binding, returning the same reference each time the provider method runs.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.IEditOrderInfoMvpView;

import dagger.Module;
import dagger.Provides;

/**
 * 订单账单界面Module
 */
@Module
public class EditOrderInfoModule {
    private IEditOrderInfoMvpView view;

    public EditOrderInfoModule(IEditOrderInfoMvpView view) {
        this.view = view;
    }

    /**
     * 提供IEditOrderInfoMvpView
     */
    @PerActivity
    @Provides
    IEditOrderInfoMvpView provideIEditOrderInfoMvpView() {
        return view;
    }

}
