/*
 * Hands a WisdomLockActivity its presenter through Dagger. The Builder takes a WisdomLockModule
 * and a WorkApiComponent and refuses to build without both. The constructor keeps the
 * WorkApiComponent and creates a provider that makes the IWisdomLockMvpView once. inject then
 * makes a WisdomLockPresenter from that view, sets its workApi, and stores it in the mPresenter
 * field that BaseCommActivity declares.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.WisdomLockModule;
import com.pelvevik.modulework.di.module.WisdomLockModule_ProvideIWisdomLockMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.WisdomLockPresenter;
import com.pelvevik.modulework.mvp.presenter.WisdomLockPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.WisdomLockPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IWisdomLockMvpView;
import com.pelvevik.modulework.ui.activity.WisdomLockActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWisdomLockComponent implements WisdomLockComponent {
  /**
   * Filled during construction and memoized, so all presenters from one component share the view.
   */
  private Provider<IWisdomLockMvpView> provideIWisdomLockMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  private DaggerWisdomLockComponent(WisdomLockModule wisdomLockModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(wisdomLockModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter per call, built around the cached view and then given workApi.
   */
  private WisdomLockPresenter wisdomLockPresenter() {
    return injectWisdomLockPresenter(
        WisdomLockPresenter_Factory.newInstance(provideIWisdomLockMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WisdomLockModule wisdomLockModuleParam,
      final WorkApiComponent workApiComponentParam) {
    // DoubleCheck calls the module's provider method only once per component and returns the
    // cached view afterwards.
    this.provideIWisdomLockMvpViewProvider = DoubleCheck.provider(WisdomLockModule_ProvideIWisdomLockMvpViewFactory.create(wisdomLockModuleParam));
  }

  @Override
  public void inject(WisdomLockActivity wisdomLockActivity) {
    injectWisdomLockActivity(wisdomLockActivity);
  }

  private WisdomLockPresenter injectWisdomLockPresenter(WisdomLockPresenter instance) {
    // If workApi() returns null, checkNotNullFromComponent throws and the activity is left without
    // a presenter.
    WisdomLockPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private WisdomLockActivity injectWisdomLockActivity(WisdomLockActivity instance) {
    // The presenter is built completely before it is written into the activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, wisdomLockPresenter());
    return instance;
  }

  public static final class Builder {
    private WisdomLockModule wisdomLockModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    /**
     * Null is rejected here, so a missing module shows up only as a skipped call in build().
     */
    public Builder wisdomLockModule(WisdomLockModule wisdomLockModule) {
      this.wisdomLockModule = Preconditions.checkNotNull(wisdomLockModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    /**
     * Both inputs must be set, or this throws before any component exists.
     */
    public WisdomLockComponent build() {
      Preconditions.checkBuilderRequirement(wisdomLockModule, WisdomLockModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerWisdomLockComponent(wisdomLockModule, workApiComponent);
    }
  }
}
