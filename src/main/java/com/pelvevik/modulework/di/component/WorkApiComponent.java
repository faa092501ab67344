/*
 * Declares an @AppScope graph over AppComponent and WorkApiModule, exposing RxBus and WorkApi
 * (plus BaseAppComponent's members) to screen components that depend on it.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.component.BaseAppComponent;
import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.di.module.WorkApiModule;

import dagger.Component;

@AppScope
@Component(modules = {WorkApiModule.class}, dependencies = {AppComponent.class})
public interface WorkApiComponent extends BaseAppComponent {
    RxBus rxBus();

    WorkApi workApi();
}
