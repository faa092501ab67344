/*
 * Adapts BookingInstallModule to Dagger's Factory interface: create() wraps a module, get()
 * forwards to the static provide method, and that method reads the module's view and rejects null.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IBookingInstallMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingInstallModule_ProvideIBookingInstallMvpViewFactory implements Factory<IBookingInstallMvpView> {
  private final BookingInstallModule module;

  public BookingInstallModule_ProvideIBookingInstallMvpViewFactory(BookingInstallModule module) {
    this.module = module;
  }

  @Override
  public IBookingInstallMvpView get() {
    return provideIBookingInstallMvpView(module);
  }

  public static BookingInstallModule_ProvideIBookingInstallMvpViewFactory create(
      BookingInstallModule module) {
    return new BookingInstallModule_ProvideIBookingInstallMvpViewFactory(module);
  }

  public static IBookingInstallMvpView provideIBookingInstallMvpView(BookingInstallModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module holds no view, so the
    // problem shows up at injection time instead of inside the screen.
    return Preconditions.checkNotNullFromProvides(module.provideIBookingInstallMvpView());
  }
}
