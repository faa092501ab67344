/*
 * Binds MyApi at app scope. The injected ReceptionApi builds a network client for a fixed base
 * address, and that client creates the MyApi implementation.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulemy.api.MyApi;

import dagger.Provides;

@dagger.Module
public class MyApiModule {
    @AppScope
    @Provides
    MyApi provideMyApi(ReceptionApi restApi) {
        return restApi.retrofitNet("https://service.example/picasso-wan/").create(MyApi.class);
    }
}
