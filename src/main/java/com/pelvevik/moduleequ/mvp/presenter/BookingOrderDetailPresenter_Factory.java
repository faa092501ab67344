/*
 * Creates a BookingOrderDetailPresenter by constructing it with the view from rootViewProvider and
 * then setting its equApi field from equApiProvider. Every get() builds a new instance and queries
 * both providers; create() only wraps the two providers for later use.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderDetailMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingOrderDetailPresenter_Factory implements Factory<BookingOrderDetailPresenter> {
    private final Provider<IBookingOrderDetailMvpView> rootViewProvider;
    private final Provider<EquApi> equApiProvider;

    public BookingOrderDetailPresenter_Factory(Provider<IBookingOrderDetailMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.equApiProvider = equApiProvider;
    }

    @Override
    public BookingOrderDetailPresenter get() {
        BookingOrderDetailPresenter result = newInstance(rootViewProvider.get());
        // This step runs after construction because equApi is a field, not a constructor argument;
        // until it runs, the presenter's request methods have no API to call.
        BookingOrderDetailPresenter_MembersInjector.injectEquApi(result, equApiProvider.get());
        return result;
    }

    public static BookingOrderDetailPresenter_Factory create(Provider<IBookingOrderDetailMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
        return new BookingOrderDetailPresenter_Factory(rootViewProvider, equApiProvider);
    }

    public static BookingOrderDetailPresenter newInstance(IBookingOrderDetailMvpView rootView) {
        return new BookingOrderDetailPresenter(rootView);
    }
}
