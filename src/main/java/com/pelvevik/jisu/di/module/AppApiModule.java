package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulebase.okhttp.ReceptionApi;

import dagger.Module;
import dagger.Provides;

@Module
public class AppApiModule {

    /**
     * AppScope makes the component create one AppApi and reuse it for every injection.
     */
    @AppScope
    @Provides
    AppApi provideLoginApi(ReceptionApi restApi) {
        return restApi.retrofitNet("https://api.example/picasso-wan/")
                .create(AppApi.class);
    }
}
