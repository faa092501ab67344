/*
 * Application-scoped graph built from AppComponent and EquApiModule. It exposes EquApi and RxBus
 * to dependent page components, in addition to what BaseAppComponent declares.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.component.BaseAppComponent;
import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.di.module.EquApiModule;

import dagger.Component;

@AppScope
@Component(dependencies = {AppComponent.class}, modules = {EquApiModule.class})
public interface EquApiComponent extends BaseAppComponent {

    // Each page component shown reads this when injecting its presenter.
    EquApi equApi();

    RxBus rxBus();


}
