/*
 * Wraps a BookingOrderModule as a Dagger Factory. Each get() calls the static provide method,
 * which asks the module for its view and throws if that view is null.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IBookingOrderMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingOrderModule_ProvideIBookingOrderMvpViewFactory implements Factory<IBookingOrderMvpView> {
  private final BookingOrderModule module;

  public BookingOrderModule_ProvideIBookingOrderMvpViewFactory(BookingOrderModule module) {
    this.module = module;
  }

  @Override
  public IBookingOrderMvpView get() {
    return provideIBookingOrderMvpView(module);
  }

  public static BookingOrderModule_ProvideIBookingOrderMvpViewFactory create(
      BookingOrderModule module) {
    return new BookingOrderModule_ProvideIBookingOrderMvpViewFactory(module);
  }

  public static IBookingOrderMvpView provideIBookingOrderMvpView(BookingOrderModule module) {
    // A null view passed to BookingOrderModule ends here as a NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.provideIBookingOrderMvpView());
  }
}
