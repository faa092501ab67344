/*
 * Gives a SuspectReportActivity its presenter through Dagger. build() insists that a
 * SuspectReportModule and a WorkApiComponent were both given, then constructs the component. That
 * step stores the WorkApiComponent and wraps the module's ISuspectReportMvpView factory so the
 * view is created once. Each inject call builds a SuspectReportPresenter around that view, gives
 * it workApi, and sets it as the activity's mPresenter through BaseCommActivity's injector.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.SuspectReportModule;
import com.pelvevik.modulework.di.module.SuspectReportModule_ProvideISuspectReportMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.SuspectReportPresenter;
import com.pelvevik.modulework.mvp.presenter.SuspectReportPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.SuspectReportPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.ISuspectReportMvpView;
import com.pelvevik.modulework.ui.activity.SuspectReportActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSuspectReportComponent implements SuspectReportComponent {
  /**
   * Memoized: the first get() calls the module and later calls return that same view, for this
   * component only.
   */
  private Provider<ISuspectReportMvpView> provideISuspectReportMvpViewProvider;

  /**
   * Asked for workApi each time a presenter is assembled, not cached here.
   */
  private final WorkApiComponent workApiComponent;

  private DaggerSuspectReportComponent(SuspectReportModule suspectReportModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(suspectReportModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached; for example, two inject calls give two presenters that share a single view.
   */
  private SuspectReportPresenter suspectReportPresenter() {
    return injectSuspectReportPresenter(
        SuspectReportPresenter_Factory.newInstance(provideISuspectReportMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SuspectReportModule suspectReportModuleParam,
      final WorkApiComponent workApiComponentParam) {
    // DoubleCheck keeps concurrent first calls from creating two views.
    this.provideISuspectReportMvpViewProvider = DoubleCheck.provider(SuspectReportModule_ProvideISuspectReportMvpViewFactory.create(suspectReportModuleParam));
  }

  @Override
  public void inject(SuspectReportActivity suspectReportActivity) {
    injectSuspectReportActivity(suspectReportActivity);
  }

  private SuspectReportPresenter injectSuspectReportPresenter(SuspectReportPresenter instance) {
    // The API is required: a null workApi() raises NullPointerException and the activity stays
    // uninjected.
    SuspectReportPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private SuspectReportActivity injectSuspectReportActivity(SuspectReportActivity instance) {
    // The activity gets the presenter only after workApi has been set on it.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, suspectReportPresenter());
    return instance;
  }

  public static final class Builder {
    private SuspectReportModule suspectReportModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately, so build() only ever has to catch a setter that was never called.
     */
    public Builder suspectReportModule(SuspectReportModule suspectReportModule) {
      this.suspectReportModule = Preconditions.checkNotNull(suspectReportModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    /**
     * Throws if either required input is missing; otherwise it returns a new component each time
     * it is called.
     */
    public SuspectReportComponent build() {
      Preconditions.checkBuilderRequirement(suspectReportModule, SuspectReportModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerSuspectReportComponent(suspectReportModule, workApiComponent);
    }
  }
}
