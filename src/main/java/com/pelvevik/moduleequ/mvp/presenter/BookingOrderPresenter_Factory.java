/*
 * Builds BookingOrderPresenter through Dagger's Factory interface. get() constructs the presenter
 * with a view from rootViewProvider and then sets its equApi field through the members injector,
 * so the field is filled only after the constructor has run. create wraps the two providers.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingOrderPresenter_Factory implements Factory<BookingOrderPresenter> {
  private final Provider<IBookingOrderMvpView> rootViewProvider;

  private final Provider<EquApi> equApiProvider;

  public BookingOrderPresenter_Factory(
      Provider<IBookingOrderMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.equApiProvider = equApiProvider;
  }

  @Override
  public BookingOrderPresenter get() {
    BookingOrderPresenter instance = newInstance(rootViewProvider.get());
    BookingOrderPresenter_MembersInjector.injectEquApi(instance, equApiProvider.get());
    return instance;
  }

  public static BookingOrderPresenter_Factory create(
      Provider<IBookingOrderMvpView> rootViewProvider, Provider<EquApi> equApiProvider) {
    return new BookingOrderPresenter_Factory(rootViewProvider, equApiProvider);
  }

  /**
   * Only calls the constructor, so equApi stays null until it is injected separately.
   */
  public static BookingOrderPresenter newInstance(IBookingOrderMvpView rootView) {
    return new BookingOrderPresenter(rootView);
  }
}
