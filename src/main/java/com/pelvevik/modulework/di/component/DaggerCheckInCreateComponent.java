/*
 * Builds the presenter for CheckInCreateAcitity. The component keeps a WorkApiComponent and a
 * memoized provider of the create view taken from CheckInCreateModule. inject constructs a
 * CheckInCreatePresenter from that view, sets its workApi field from the parent, then writes it
 * into the activity's mPresenter. The Builder must receive both the module and the parent
 * component before build() succeeds.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.CheckInCreateModule;
import com.pelvevik.modulework.di.module.CheckInCreateModule_ProvideICheckInCreateMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.CheckInCreatePresenter;
import com.pelvevik.modulework.mvp.presenter.CheckInCreatePresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.CheckInCreatePresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.ICheckInCreateMvpView;
import com.pelvevik.modulework.ui.activity.CheckInCreateAcitity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCheckInCreateComponent implements CheckInCreateComponent {
  /**
   * Memoized by DoubleCheck: the module's provide method runs at most once per component, so
   * repeated injections reuse one view.
   */
  private Provider<ICheckInCreateMvpView> provideICheckInCreateMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  /**
   * Private; callers must go through builder(), which validates both arguments first.
   */
  private DaggerCheckInCreateComponent(CheckInCreateModule checkInCreateModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(checkInCreateModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructor injection supplies the view, then field injection supplies workApi; each call
   * makes a new presenter.
   */
  private CheckInCreatePresenter checkInCreatePresenter() {
    return injectCheckInCreatePresenter(
        CheckInCreatePresenter_Factory.newInstance(provideICheckInCreateMvpViewProvider.get()));
  }

  private void initialize(final CheckInCreateModule checkInCreateModuleParam,
      final WorkApiComponent workApiComponentParam) {
    // The factory holds the module instance, so the module passed to the builder is the one that
    // provides the view.
    this.provideICheckInCreateMvpViewProvider = DoubleCheck.provider(CheckInCreateModule_ProvideICheckInCreateMvpViewFactory.create(checkInCreateModuleParam ));
  }

  @Override
  public void inject(CheckInCreateAcitity checkInCreateAcitity) {
    injectCheckInCreateAcitity(checkInCreateAcitity);
  }

  private CheckInCreatePresenter injectCheckInCreatePresenter(CheckInCreatePresenter instance) {
    // Fails with NullPointerException when the parent returns null for workApi().
    CheckInCreatePresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(this.workApiComponent.workApi()));
    return instance;
  }

  private CheckInCreateAcitity injectCheckInCreateAcitity(CheckInCreateAcitity instance) {
    // Goes through the base activity's members injector, which sets its mPresenter field.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, checkInCreatePresenter());
    return instance;
  }

  public static final class Builder {
    private CheckInCreateModule checkInCreateModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder checkInCreateModule(CheckInCreateModule checkInCreateModule) {
      // Null is rejected here with NullPointerException, so build() only has to detect a setter
      // that was never called.
      this.checkInCreateModule = Preconditions.checkNotNull(checkInCreateModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public CheckInCreateComponent build() {
      Preconditions.checkBuilderRequirement(checkInCreateModule, CheckInCreateModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerCheckInCreateComponent(checkInCreateModule, workApiComponent);
    }
  }
}
