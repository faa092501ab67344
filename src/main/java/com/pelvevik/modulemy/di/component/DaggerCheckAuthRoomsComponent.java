/*
 * Supplies CheckAuthRoomsActivity with a presenter built from CheckAuthRoomsModule's view and the
 * myApi exposed by MyApiComponent. Setup runs once: the Builder validates its inputs and the
 * constructor prepares a cached view provider. Each inject call then makes a new presenter,
 * injects myApi into it, and assigns it to the activity's mPresenter field.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.CheckAuthRoomsModule;
import com.pelvevik.modulemy.di.module.CheckAuthRoomsModule_ProvideICheckAuthRoomsMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.CheckAuthRoomsPresenter;
import com.pelvevik.modulemy.mvp.presenter.CheckAuthRoomsPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.CheckAuthRoomsPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.ICheckAuthRoomsMvpView;
import com.pelvevik.modulemy.ui.activity.changAuth.CheckAuthRoomsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCheckAuthRoomsComponent implements CheckAuthRoomsComponent {
  /**
   * Kept as the source of myApi, which is fetched again each time a presenter is created rather
   * than once at construction.
   */
  private final MyApiComponent myApiComponent;

  private Provider<ICheckAuthRoomsMvpView> provideICheckAuthRoomsMvpViewProvider;

  private DaggerCheckAuthRoomsComponent(CheckAuthRoomsModule checkAuthRoomsModuleParam, MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(checkAuthRoomsModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private CheckAuthRoomsPresenter checkAuthRoomsPresenter() {
    // Builds the presenter through its constructor with the shared view, then completes it with
    // field injection.
    return injectCheckAuthRoomsPresenter(CheckAuthRoomsPresenter_Factory.newInstance(provideICheckAuthRoomsMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CheckAuthRoomsModule checkAuthRoomsModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideICheckAuthRoomsMvpViewProvider = DoubleCheck.provider(CheckAuthRoomsModule_ProvideICheckAuthRoomsMvpViewFactory.create(checkAuthRoomsModuleParam));
  }

  @Override
  public void inject(CheckAuthRoomsActivity checkAuthRoomsActivity) {
    injectCheckAuthRoomsActivity(checkAuthRoomsActivity);
  }

  private CheckAuthRoomsPresenter injectCheckAuthRoomsPresenter(CheckAuthRoomsPresenter instance) {
    // checkNotNullFromComponent throws NullPointerException when myApi() returns null, instead of
    // injecting null.
    CheckAuthRoomsPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private CheckAuthRoomsActivity injectCheckAuthRoomsActivity(CheckAuthRoomsActivity instance) {
    // The presenter is assigned through BaseCommActivity_MembersInjector, the same path every
    // component here uses to set mPresenter.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, checkAuthRoomsPresenter());
    return instance;
  }

  public static final class Builder {
    private CheckAuthRoomsModule checkAuthRoomsModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder checkAuthRoomsModule(CheckAuthRoomsModule checkAuthRoomsModule) {
      // A null argument throws NullPointerException immediately. A later call replaces the module
      // set earlier.
      this.checkAuthRoomsModule = Preconditions.checkNotNull(checkAuthRoomsModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing input, then creates a component. Each
     * build() call yields a separate component with its own cached view.
     */
    public CheckAuthRoomsComponent build() {
      Preconditions.checkBuilderRequirement(checkAuthRoomsModule, CheckAuthRoomsModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerCheckAuthRoomsComponent(checkAuthRoomsModule, myApiComponent);
    }
  }
}
