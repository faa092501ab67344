/*
 * Assigns the API dependency into a room-change presenter's package-visible field, either through
 * injectMembers, which reads the stored provider, or through the static helper, which the factory
 * calls directly.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAuthRoomsPresenter_MembersInjector implements MembersInjector<CheckAuthRoomsPresenter> {
    private final Provider<MyApi> myApiProvider;

    public CheckAuthRoomsPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
        this.myApiProvider = myApiProvider;
    }

    public static MembersInjector<CheckAuthRoomsPresenter> create(Provider<MyApi> myApiProvider) {
        return new CheckAuthRoomsPresenter_MembersInjector(myApiProvider);
    }

    @Override
    public void injectMembers(CheckAuthRoomsPresenter instance) {
        // A new value is requested from the provider each time a presenter is injected.
        injectMyApi(instance, myApiProvider.get());
    }

    public static void injectMyApi(CheckAuthRoomsPresenter instance, MyApi myApi) {
        instance.myApi = myApi;
    }
}
