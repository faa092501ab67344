/*
 * Supplies BookingOrderDetailActivity with a ready presenter. A BookingOrderDetailModule and an
 * EquApiComponent must both reach the builder, and initialize stores the module's view factory
 * behind a caching provider. Inject then makes a BookingOrderDetailPresenter with that view, sets
 * its EquApi from the EquApiComponent, and places it in the activity's mPresenter field.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.BookingOrderDetailModule;
import com.pelvevik.moduleequ.di.module.BookingOrderDetailModule_ProvideIBookingOrderDetailMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderDetailPresenter;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderDetailPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderDetailPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderDetailMvpView;
import com.pelvevik.moduleequ.ui.activity.BookingOrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBookingOrderDetailComponent implements BookingOrderDetailComponent {
  /**
   * Holds the module's detail view; after the first get the same object comes back for the life of
   * this component.
   */
  private Provider<IBookingOrderDetailMvpView> provideIBookingOrderDetailMvpViewProvider;

  private final EquApiComponent equApiComponent;

  private DaggerBookingOrderDetailComponent(
      BookingOrderDetailModule bookingOrderDetailModuleParam,
      EquApiComponent equApiComponentParam) {
    this.equApiComponent = equApiComponentParam;
    initialize(bookingOrderDetailModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter per call. Example: calling inject on two detail activities through one
   * component gives each its own presenter, yet both presenters hold the single cached view.
   */
  private BookingOrderDetailPresenter bookingOrderDetailPresenter() {
    return injectBookingOrderDetailPresenter(
        BookingOrderDetailPresenter_Factory.newInstance(
            provideIBookingOrderDetailMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BookingOrderDetailModule bookingOrderDetailModuleParam,
      final EquApiComponent equApiComponentParam) {
    // DoubleCheck makes the module's provide method run once per component, even if several
    // threads call get together.
    this.provideIBookingOrderDetailMvpViewProvider =
        DoubleCheck.provider(
            BookingOrderDetailModule_ProvideIBookingOrderDetailMvpViewFactory.create(
                bookingOrderDetailModuleParam));
  }

  @Override
  public void inject(BookingOrderDetailActivity detailActivity) {
    injectBookingOrderDetailActivity(detailActivity);
  }

  private BookingOrderDetailPresenter injectBookingOrderDetailPresenter(
      BookingOrderDetailPresenter instance) {
    // Fills the presenter's EquApi after construction; if the EquApiComponent returns null,
    // NullPointerException is thrown at this point.
    BookingOrderDetailPresenter_MembersInjector.injectEquApi(
        instance,
        Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
    return instance;
  }

  private BookingOrderDetailActivity injectBookingOrderDetailActivity(
      BookingOrderDetailActivity instance) {
    // The presenter is created fully, with view and EquApi, before being handed to the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, bookingOrderDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private BookingOrderDetailModule bookingOrderDetailModule;

    private EquApiComponent equApiComponent;

    private Builder() {}

    public Builder bookingOrderDetailModule(BookingOrderDetailModule bookingOrderDetailModule) {
      this.bookingOrderDetailModule = Preconditions.checkNotNull(bookingOrderDetailModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was left unset; the setters already reject
     * null.
     */
    public BookingOrderDetailComponent build() {
      Preconditions.checkBuilderRequirement(
          bookingOrderDetailModule, BookingOrderDetailModule.class);
      Preconditions.checkBuilderRequirement(equApiComponent, EquApiComponent.class);
      return new DaggerBookingOrderDetailComponent(bookingOrderDetailModule, equApiComponent);
    }
  }
}
