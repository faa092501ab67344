/*
 * Sets the equApi field on an already built BookingOrderDetailPresenter. The value comes from the
 * stored provider in injectMembers, or from the caller in the static injectEquApi, which the
 * factory uses.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingOrderDetailPresenter_MembersInjector implements MembersInjector<BookingOrderDetailPresenter> {
    private final Provider<EquApi> equApiProvider;

    public BookingOrderDetailPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
        this.equApiProvider = equApiProvider;
    }

    public static MembersInjector<BookingOrderDetailPresenter> create(Provider<EquApi> equApiProvider) {
        return new BookingOrderDetailPresenter_MembersInjector(equApiProvider);
    }

    @Override
    public void injectMembers(BookingOrderDetailPresenter instance) {
        injectEquApi(instance, equApiProvider.get());
    }

    public static void injectEquApi(BookingOrderDetailPresenter instance, EquApi equApi) {
        // Plain assignment, so a later call replaces the previously injected value.
        instance.equApi = equApi;
    }
}
