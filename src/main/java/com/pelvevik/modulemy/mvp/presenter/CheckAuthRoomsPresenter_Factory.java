/*
 * Creates a room-change presenter for injection: the view provider supplies the constructor
 * argument, and the API provider supplies the field set right afterwards through the members
 * injector. Each get call builds a new presenter. The static create method builds the factory from
 * its two providers, and newInstance calls the constructor alone.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ICheckAuthRoomsMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAuthRoomsPresenter_Factory implements Factory<CheckAuthRoomsPresenter> {
    private final Provider<ICheckAuthRoomsMvpView> rootViewProvider;
    private final Provider<MyApi> myApiProvider;

    public CheckAuthRoomsPresenter_Factory(
            Provider<ICheckAuthRoomsMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.myApiProvider = myApiProvider;
    }

    @Override
    public CheckAuthRoomsPresenter get() {
        // The presenter is fully wired only after both steps; newInstance alone leaves the API
        // field unset.
        CheckAuthRoomsPresenter instance = newInstance(rootViewProvider.get());
        CheckAuthRoomsPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
        return instance;
    }

    public static CheckAuthRoomsPresenter_Factory create(
            Provider<ICheckAuthRoomsMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
        return new CheckAuthRoomsPresenter_Factory(rootViewProvider, myApiProvider);
    }

    public static CheckAuthRoomsPresenter newInstance(ICheckAuthRoomsMvpView rootView) {
        return new CheckAuthRoomsPresenter(rootView);
    }
}
