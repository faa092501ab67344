/*
 * Builds the WorkApi service in AppScope by asking ReceptionApi for a client bound to a fixed base
 * address and creating the WorkApi implementation from it.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulework.api.WorkApi;

import dagger.Provides;

@dagger.Module
public class WorkApiModule {
    @AppScope
    @Provides
    WorkApi provideWorkApi(ReceptionApi receptionApi) {
        return receptionApi.retrofitNet("https://api.example/picasso-wan/")
                .create(WorkApi.class);
    }
}
