/*
 * Fills the package-private equApi field of an existing BookingInstallPresenter. injectMembers
 * fetches the value from its provider on each call, while the static injectEquApi lets the factory
 * assign a value it already holds.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingInstallPresenter_MembersInjector implements MembersInjector<BookingInstallPresenter> {
    private final Provider<EquApi> equApiProvider;

    public BookingInstallPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
        this.equApiProvider = equApiProvider;
    }

    public static MembersInjector<BookingInstallPresenter> create(Provider<EquApi> equApiProvider) {
        return new BookingInstallPresenter_MembersInjector(equApiProvider);
    }

    @Override
    public void injectMembers(BookingInstallPresenter instance) {
        injectEquApi(instance, equApiProvider.get());
    }

    public static void injectEquApi(BookingInstallPresenter instance, EquApi equApi) {
        // This is a direct field write, so it only works from within the same package.
        instance.equApi = equApi;
    }
}
