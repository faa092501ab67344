/*
 * Provides the object graph for CheckInAgainComponent. The Builder takes a CheckInAgainModule and
 * the WorkApiComponent it depends on. The module's ICheckInAgainMvpView binding is memoized per
 * component instance. On inject, a CheckInAgainPresenter is constructed from that view, then its
 * WorkApi is filled from the parent component, and only then is it stored on the activity through
 * BaseCommActivity's members injector. Every inject produces a new presenter around the same view.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.CheckInAgainModule;
import com.pelvevik.modulework.di.module.CheckInAgainModule_ProvideICheckInAgainMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.CheckInAgainPresenter;
import com.pelvevik.modulework.mvp.presenter.CheckInAgainPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.CheckInAgainPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.ICheckInAgainMvpView;
import com.pelvevik.modulework.ui.activity.CheckInAgainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCheckInAgainComponent implements CheckInAgainComponent {
  /**
   * The parent component is queried for workApi() on each presenter build rather than once at
   * construction.
   */
  private final WorkApiComponent workApiComponent;

  /**
   * DoubleCheck ensures the module's view provider is called at most once, even if get() is
   * reached from several threads.
   */
  private Provider<ICheckInAgainMvpView> provideICheckInAgainMvpViewProvider;

  private DaggerCheckInAgainComponent(
      CheckInAgainModule checkInAgainModuleParam, WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    // Sets up the view provider inside the constructor; checkInAgainPresenter would fail with a
    // null provider if this step were skipped.
    initialize(checkInAgainModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs first and injects second, so workApi is still unset while the presenter's
   * constructor runs.
   */
  private CheckInAgainPresenter checkInAgainPresenter() {
    return injectCheckInAgainPresenter(
        CheckInAgainPresenter_Factory.newInstance(provideICheckInAgainMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final CheckInAgainModule checkInAgainModuleParam,
      final WorkApiComponent workApiComponentParam) {

    this.provideICheckInAgainMvpViewProvider =
        DoubleCheck.provider(
            CheckInAgainModule_ProvideICheckInAgainMvpViewFactory.create(checkInAgainModuleParam));
  }

  @Override
  public void inject(CheckInAgainActivity activity) {
    // Injecting the same or another activity again yields a new presenter, but the view comes from
    // the same cached provider.
    injectCheckInAgainActivity(activity);
  }

  private CheckInAgainPresenter injectCheckInAgainPresenter(CheckInAgainPresenter instance) {
    CheckInAgainPresenter_MembersInjector.injectWorkApi(
        instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private CheckInAgainActivity injectCheckInAgainActivity(CheckInAgainActivity instance) {
    // Assigns the fully injected presenter to the activity through the base activity's members
    // injector.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, checkInAgainPresenter());
    return instance;
  }

  /**
   * Null arguments fail in the setters; a setter that was never called fails in build.
   */
  public static final class Builder {
    private CheckInAgainModule checkInAgainModule;

    private WorkApiComponent workApiComponent;

    private Builder() {}

    public Builder checkInAgainModule(CheckInAgainModule checkInAgainModule) {
      this.checkInAgainModule = Preconditions.checkNotNull(checkInAgainModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public CheckInAgainComponent build() {
      // Throws IllegalStateException with the missing class's name, for example when the
      // CheckInAgainModule setter was never called.
      Preconditions.checkBuilderRequirement(checkInAgainModule, CheckInAgainModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerCheckInAgainComponent(checkInAgainModule, workApiComponent);
    }
  }
}
