/*
 * Declares the app-scoped component that builds ImApi with ImApiModule from what AppComponent
 * provides, and exposes ImApi and RxBus to the message list components that depend on it.
 */
package com.pelvevik.moduleim.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.component.BaseAppComponent;
import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.moduleim.api.ImApi;
import com.pelvevik.moduleim.di.module.ImApiModule;

import dagger.Component;

@AppScope
@Component(
    modules = {ImApiModule.class},
    dependencies = {AppComponent.class}
)
public interface ImApiComponent extends BaseAppComponent {
    ImApi ImApi();

    RxBus rxBus();
}
