/*
 * Builds the object graph for BookingInstallActivity. The builder collects a BookingInstallModule
 * and an EquApiComponent, and initialize wraps the module's view factory in a caching provider.
 * Inject then creates a BookingInstallPresenter from that view, gives it the EquApi taken from the
 * EquApiComponent, and stores it in the activity's mPresenter. Both builder inputs must be
 * supplied before build.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.BookingInstallModule;
import com.pelvevik.moduleequ.di.module.BookingInstallModule_ProvideIBookingInstallMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.BookingInstallPresenter;
import com.pelvevik.moduleequ.mvp.presenter.BookingInstallPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.BookingInstallPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IBookingInstallMvpView;
import com.pelvevik.moduleequ.ui.activity.BookingInstallActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBookingInstallComponent implements BookingInstallComponent {
  /**
   * Memoized by DoubleCheck, so every presenter made by one component instance receives the same
   * view object.
   */
  private Provider<IBookingInstallMvpView> provideIBookingInstallMvpViewProvider;

  private final EquApiComponent equApiComponent;

  private DaggerBookingInstallComponent(
      BookingInstallModule bookingInstallModuleParam, EquApiComponent equApiComponentParam) {
    this.equApiComponent = equApiComponentParam;
    initialize(bookingInstallModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on each call, and only the view underneath is shared. Injecting two
   * activities with one component therefore yields two presenters holding one view.
   */
  private BookingInstallPresenter bookingInstallPresenter() {
    return injectBookingInstallPresenter(
        BookingInstallPresenter_Factory.newInstance(provideIBookingInstallMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BookingInstallModule bookingInstallModuleParam,
      final EquApiComponent equApiComponentParam) {
    this.provideIBookingInstallMvpViewProvider =
        DoubleCheck.provider(
            BookingInstallModule_ProvideIBookingInstallMvpViewFactory.create(
                bookingInstallModuleParam));
  }

  @Override
  public void inject(BookingInstallActivity bookingInstallActivity) {
    injectBookingInstallActivity(bookingInstallActivity);
  }

  private BookingInstallPresenter injectBookingInstallPresenter(
      BookingInstallPresenter instance) {
    // The EquApi is set after construction, so the presenter's constructor cannot use it; a null
    // from equApi() throws NullPointerException here.
    BookingInstallPresenter_MembersInjector.injectEquApi(
        instance,
        Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
    return instance;
  }

  private BookingInstallActivity injectBookingInstallActivity(BookingInstallActivity instance) {
    // Only mPresenter is filled in on the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, bookingInstallPresenter());
    return instance;
  }

  public static final class Builder {
    private BookingInstallModule bookingInstallModule;

    private EquApiComponent equApiComponent;

    private Builder() {}

    public Builder bookingInstallModule(BookingInstallModule bookingInstallModule) {
      this.bookingInstallModule = Preconditions.checkNotNull(bookingInstallModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called;
     * there is no default module.
     */
    public BookingInstallComponent build() {
      Preconditions.checkBuilderRequirement(bookingInstallModule, BookingInstallModule.class);
      Preconditions.checkBuilderRequirement(equApiComponent, EquApiComponent.class);
      return new DaggerBookingInstallComponent(bookingInstallModule, equApiComponent);
    }
  }
}
