/*
 * Declares an app-scoped Dagger component that is built on AppComponent and MyApiModule and
 * extends BaseAppComponent. Its provision methods expose MyApi and RxBus; dependent components can
 * only reach bindings exposed this way.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.component.BaseAppComponent;
import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.di.module.MyApiModule;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = MyApiModule.class)
@AppScope
public interface MyApiComponent extends BaseAppComponent{
    MyApi myApi();
    RxBus rxBus();
}
