/*
 * Fills the equApi field of an existing BookingOrderPresenter. injectMembers calls the provider
 * each time it runs, and injectEquApi is the static form that the factory uses right after
 * construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingOrderPresenter_MembersInjector
    implements MembersInjector<BookingOrderPresenter> {
  private final Provider<EquApi> equApiProvider;

  public BookingOrderPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<BookingOrderPresenter> create(Provider<EquApi> equApiProvider) {
    return new BookingOrderPresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(BookingOrderPresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(
      BookingOrderPresenter instance, EquApi equApi) {
    // Writes the package-private field directly, which works because this class is in the
    // presenter's package.
    instance.equApi = equApi;
  }
}
