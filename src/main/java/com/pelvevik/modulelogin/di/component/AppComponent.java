/*
 * Dagger singleton component built from AppModule and ApiModule; it exposes the Application, the
 * RxBus and the ReceptionApi, which DaggerLoginApiComponent reads through rxBus() and
 * receptionApi().
 */
package com.pelvevik.modulelogin.di.component;

import android.app.Application;

import com.pelvevik.modulelogin.di.module.ApiModule;
import com.pelvevik.modulelogin.di.module.AppModule;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {

    Application Application();

    RxBus rxBus();

    ReceptionApi receptionApi();

    void inject(Application application);


}
