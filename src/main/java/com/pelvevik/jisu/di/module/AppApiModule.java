package com.pelvevik.jisu.di.module;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;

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
        // The setting jisu.server points the first URL elsewhere (the stub server); the given host is the default.
        return restApi.retrofitNet(System.getProperty("jisu.server", "https://api.example/picasso-wan/"))
                .create(AppApi.class);
    }
}
