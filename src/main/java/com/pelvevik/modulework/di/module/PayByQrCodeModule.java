/*
 * Keeps the QR-code payment view given at construction and returns that same object to Dagger,
 * bound in the PerActivity scope.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulework.mvp.view.IPayByQrCodeMvpView;

import dagger.Provides;

@dagger.Module
public class PayByQrCodeModule {
    private IPayByQrCodeMvpView view;

    public PayByQrCodeModule(IPayByQrCodeMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IPayByQrCodeMvpView provideIPayByQrcodeMvpView() {
        return view;
    }
}
