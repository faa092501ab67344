/*
 * App-scoped component built on AppComponent and LoginApiModule. It exports LoginApi and RxBus so
 * that the per-activity screen components can depend on them.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.di.module.LoginApiModule;
import com.pelvevik.modulelogin.di.scope.AppScope;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {LoginApiModule.class})
public interface LoginApiComponent {

    LoginApi loginApi();

    RxBus rxBus();

}
