/*
 * Declares the app-wide objects Dagger builds from the three modules: the RxBus, the ReceptionApi
 * and the ImageLoader, each created once per component.
 */
package com.pelvevik.modulebase.di.component;

import com.pelvevik.modulebase.di.module.ApiModule;
import com.pelvevik.modulebase.di.module.ImageModule;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulelogin.di.module.AppModule;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 全局的dagger2组件: the api components of the modules depend on it.
 */
@Singleton
@Component(modules = {AppModule.class, ApiModule.class, ImageModule.class})
public interface AppComponent {

    RxBus rxBus();

    // Built from the component's Context and RxBus.
    ReceptionApi receptionApi();

    ImageLoader imageLoader();
}
