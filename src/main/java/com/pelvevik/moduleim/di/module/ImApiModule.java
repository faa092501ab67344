/*
 * Supplies the app-scoped ImApi by asking ReceptionApi for a Retrofit client bound to a fixed base
 * URL, then creating the ImApi interface from that client.
 */
package com.pelvevik.moduleim.di.module;

import com.pelvevik.modulebase.di.scope.AppScope;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.moduleim.api.ImApi;

import dagger.Module;
import dagger.Provides;

@Module
public class ImApiModule {

    @AppScope
    @Provides
    ImApi provideImApi(ReceptionApi restApi)
    {
        return restApi.retrofitNet("https://im.example/picasso-wan/").create(ImApi.class);
    }

}
