/*
 * Builds a BookingInstallPresenter in two steps: the constructor receives the view from one
 * provider, then the EquApi field is filled through the members injector from the other. Each
 * get() call asks both providers again, so it returns a new presenter rather than a cached one.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IBookingInstallMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingInstallPresenter_Factory implements Factory<BookingInstallPresenter> {
    private final Provider<IBookingInstallMvpView> rootViewProvider;
    private final Provider<EquApi> equApiProvider;

    public BookingInstallPresenter_Factory(Provider<IBookingInstallMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.equApiProvider = equApiProvider;
    }

    @Override
    public BookingInstallPresenter get() {
        // Field injection has to follow construction because equApi is an instance field; a
        // request method called before this step would find equApi null.
        BookingInstallPresenter result = newInstance(rootViewProvider.get());
        BookingInstallPresenter_MembersInjector.injectEquApi(result, equApiProvider.get());
        return result;
    }

    public static BookingInstallPresenter_Factory create(Provider<IBookingInstallMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
        return new BookingInstallPresenter_Factory(rootViewProvider, equApiProvider);
    }

    public static BookingInstallPresenter newInstance(IBookingInstallMvpView rootView) {
        return new BookingInstallPresenter(rootView);
    }
}
