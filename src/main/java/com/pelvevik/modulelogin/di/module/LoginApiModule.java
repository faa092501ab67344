/*
 * Creates the Retrofit service used for login calls, pointed at the portal URL and kept once per
 * app-scoped component.
 */
package com.pelvevik.modulelogin.di.module;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.di.scope.AppScope;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginApiModule {

    @Provides
    @AppScope
    LoginApi provideLoginApi(ReceptionApi rest) {
        // Uses the same URL source and client builder as ApiModule. The URL is read once per
        // component because of the scope, so later changes to the portal address are not reflected
        // in this instance.
        return rest.retrofitNet(LoginManager.getInstance().portals_url()).create(LoginApi.class);
    }
}
