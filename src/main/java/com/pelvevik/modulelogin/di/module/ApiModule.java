/*
 * Supplies the shared event bus and the HTTP service interface to the dependency graph, with one
 * instance of each per component.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulebase.okhttp.HttpApiService;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiModule {

    @Provides
    @Singleton
    RxBus provideRxBus() {
        // Hands out the bus's own process-wide instance, so every component that uses this module
        // shares the same bus.
        return RxBus. getInstance();
    }

    @Provides
    @Singleton
    HttpApiService provideHttpApiService(ReceptionApi reception) {
        // Builds a Retrofit client for the portal URL held by LoginManager. Because the binding is
        // singleton-scoped, the URL is read only once per component.
        return reception.retrofitNet(LoginManager.getInstance().portals_url()).create(HttpApiService.class);
    }
}
