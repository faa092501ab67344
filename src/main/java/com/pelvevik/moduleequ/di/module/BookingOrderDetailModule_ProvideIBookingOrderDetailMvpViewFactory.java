/*
 * Supplies IBookingOrderDetailMvpView values to Dagger by asking a BookingOrderDetailModule for
 * its view. get() and the static provide method share one path, which ends in a non-null check on
 * the result.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IBookingOrderDetailMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingOrderDetailModule_ProvideIBookingOrderDetailMvpViewFactory implements Factory<IBookingOrderDetailMvpView> {
  private final BookingOrderDetailModule module;

  public BookingOrderDetailModule_ProvideIBookingOrderDetailMvpViewFactory(
      BookingOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public IBookingOrderDetailMvpView get() {
    // The factory keeps no copy of the view, so each call goes back to the module for it.
    return provideIBookingOrderDetailMvpView(module);
  }

  public static BookingOrderDetailModule_ProvideIBookingOrderDetailMvpViewFactory create(
      BookingOrderDetailModule module) {
    return new BookingOrderDetailModule_ProvideIBookingOrderDetailMvpViewFactory(module);
  }

  public static IBookingOrderDetailMvpView provideIBookingOrderDetailMvpView(
      BookingOrderDetailModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIBookingOrderDetailMvpView());
  }
}
