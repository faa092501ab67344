/*
 * Wires BookingOrderListActivity to its presenter. The builder requires a BookingOrderModule and
 * an EquApiComponent, and initialize turns the module's view factory into a provider that
 * remembers its first result. Each inject builds a BookingOrderPresenter around that view,
 * field-injects the EquApi obtained from the EquApiComponent, then assigns the presenter to the
 * activity's mPresenter.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.BookingOrderModule;
import com.pelvevik.moduleequ.di.module.BookingOrderModule_ProvideIBookingOrderMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderPresenter;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderMvpView;
import com.pelvevik.moduleequ.ui.activity.BookingOrderListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBookingOrderComponent implements BookingOrderComponent {
  /**
   * Cached through DoubleCheck: the module's provide method runs at most once per component, on
   * the first injection.
   */
  private Provider<IBookingOrderMvpView> provideIBookingOrderMvpViewProvider;

  private final EquApiComponent equApiComponent;

  private DaggerBookingOrderComponent(
      BookingOrderModule bookingOrderModuleParam, EquApiComponent equApiComponentParam) {
    this.equApiComponent = equApiComponentParam;
    initialize(bookingOrderModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Construction order is view first, then the EquApi field; the presenter is never reused across
   * inject calls.
   */
  private BookingOrderPresenter bookingOrderPresenter() {
    return injectBookingOrderPresenter(
        BookingOrderPresenter_Factory.newInstance(provideIBookingOrderMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BookingOrderModule bookingOrderModuleParam,
      final EquApiComponent equApiComponentParam) {
    this.provideIBookingOrderMvpViewProvider =
        DoubleCheck.provider(
            BookingOrderModule_ProvideIBookingOrderMvpViewFactory.create(
                bookingOrderModuleParam));
  }

  @Override
  public void inject(BookingOrderListActivity bookingOrderListActivity) {
    injectBookingOrderListActivity(bookingOrderListActivity);
  }

  private BookingOrderPresenter injectBookingOrderPresenter(BookingOrderPresenter instance) {
    // equApi() is asked on every presenter creation, and a null result raises NullPointerException
    // instead of leaving the field empty.
    BookingOrderPresenter_MembersInjector.injectEquApi(
        instance,
        Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
    return instance;
  }

  private BookingOrderListActivity injectBookingOrderListActivity(
      BookingOrderListActivity instance) {
    // Only mPresenter is set on the activity; nothing else on it is injected by this component.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, bookingOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private BookingOrderModule bookingOrderModule;

    private EquApiComponent equApiComponent;

    private Builder() {}

    /**
     * Rejects null immediately with NullPointerException rather than at build.
     */
    public Builder bookingOrderModule(BookingOrderModule bookingOrderModule) {
      this.bookingOrderModule = Preconditions.checkNotNull(bookingOrderModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Both inputs are mandatory, unlike the EquApiComponent builder's optional module; a missing
     * one makes build throw IllegalStateException.
     */
    public BookingOrderComponent build() {
      Preconditions.checkBuilderRequirement(bookingOrderModule, BookingOrderModule.class);
      Preconditions.checkBuilderRequirement(equApiComponent, EquApiComponent.class);
      return new DaggerBookingOrderComponent(bookingOrderModule, equApiComponent);
    }
  }
}
