/*
 * Builds the EquApi service interface from a ReceptionApi supplied by the dependency graph.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.moduleequ.api.EquApi;

import dagger.Provides;

@dagger.Module
public class EquApiModule {

    @AppScope
    @Provides
    EquApi provideImApi(ReceptionApi restApi){
        // The base address is fixed in code, so every EquApi built here targets the same server
        // path.
        return restApi.retrofitNet("https://api.example/picasso-wan/").create(EquApi.class);
    }
}
