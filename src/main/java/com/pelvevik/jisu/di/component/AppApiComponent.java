/*
 * Declares the application-scoped Dagger component built on AppComponent and AppApiModule; its two
 * provision methods let dependent components, such as the screen components, obtain AppApi and
 * RxBus.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.di.module.AppApiModule;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.component.BaseAppComponent;
import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = AppApiModule.class)
public interface AppApiComponent extends BaseAppComponent {
    AppApi appApi();
    RxBus rxBus();
}
