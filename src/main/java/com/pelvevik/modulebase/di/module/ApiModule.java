/*
 * Dagger module that supplies two singletons: the shared RxBus and an HttpApiService that Retrofit
 * builds from a ReceptionApi-made Retrofit with a fixed base URL.
 */
package com.pelvevik.modulebase.di.module;

import com.pelvevik.modulebase.okhttp.HttpApiService;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ApiModule {

    @Singleton
    @Provides
    RxBus provideRxBus() {
        return RxBus.getInstance();
    }


    @Provides
    @Singleton
    HttpApiService provideHttpApiService(ReceptionApi receptionApi) {
        // Retrofit needs a base URL ending in a slash, so relative endpoint paths in
        // HttpApiService resolve beneath this path.
        Retrofit retrofit = receptionApi.retrofitNet("https://api.example/picasso-wan/");
        return retrofit.create(HttpApiService.class);
    }

}
