/*
 * Supplies CheckInAcitity with its presenter. A Builder collects a CheckInModule and a
 * WorkApiComponent, and build() checks that both were set. inject then assigns the activity's
 * mPresenter. Every inject call makes a new CheckInPresenter around the module's view, which is
 * created once per component, and sets its workApi from the parent component before the activity
 * receives it.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.CheckInModule;
import com.pelvevik.modulework.di.module.CheckInModule_ProvideICheckInMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.CheckInPresenter;
import com.pelvevik.modulework.mvp.presenter.CheckInPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.CheckInPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.ICheckInMvpView;
import com.pelvevik.modulework.ui.activity.CheckInAcitity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCheckInComponent implements CheckInComponent {
  /**
   * DoubleCheck makes the module's view lazy and single: the first get() creates it, and later
   * calls return that same object for the lifetime of this component.
   */
  private Provider<ICheckInMvpView> provideICheckInMvpViewProvider;

  /**
   * workApi() is asked of this parent every time a presenter is created; nothing here caches its
   * result.
   */
  private final WorkApiComponent workApiComponent;

  private DaggerCheckInComponent(CheckInModule checkInModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(checkInModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped, so two inject calls yield two presenters that share one view.
   */
  private CheckInPresenter checkInPresenter() {
    return injectCheckInPresenter(
        CheckInPresenter_Factory.newInstance(provideICheckInMvpViewProvider.get()));
  }

  private void initialize(final CheckInModule checkInModuleParam,
      final WorkApiComponent workApiComponentParam) {
    this.provideICheckInMvpViewProvider = DoubleCheck.provider(CheckInModule_ProvideICheckInMvpViewFactory.create(checkInModuleParam));
  }

  @Override
  public void inject(CheckInAcitity checkInAcitity) {
    injectCheckInAcitity(checkInAcitity);
  }

  private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
    // Throws NullPointerException if the parent's workApi() returns null.
    CheckInPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(this.workApiComponent.workApi()));
    return instance;
  }

  private CheckInAcitity injectCheckInAcitity(CheckInAcitity instance) {
    // The presenter already holds its view and workApi when it is stored, so the activity never
    // receives a half-built one.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, checkInPresenter() );
    return instance;
  }

  public static final class Builder {
    private CheckInModule checkInModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder checkInModule(CheckInModule checkInModule) {
      this.checkInModule = Preconditions.checkNotNull(checkInModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public CheckInComponent build() {
      // Throws IllegalStateException if a setter was skipped; the setters themselves reject null
      // with NullPointerException.
      Preconditions.checkBuilderRequirement(checkInModule, CheckInModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerCheckInComponent(checkInModule, workApiComponent);
    }
  }
}
