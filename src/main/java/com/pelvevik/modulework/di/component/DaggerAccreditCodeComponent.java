/*
 * Builds the object graph behind AccreditCodeComponent. The Builder collects an AccreditCodeModule
 * and a WorkApiComponent. The module supplies the IAccreditCodeMvpView through a memoized
 * provider, and WorkApiComponent supplies the WorkApi. On inject, a new AccreditCodePresenter is
 * constructed with the view, receives the WorkApi by member injection, and is then set on the
 * activity through BaseCommActivity's members injector.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.AccreditCodeModule;
import com.pelvevik.modulework.di.module.AccreditCodeModule_ProvideIAccreditCodeMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.AccreditCodePresenter;
import com.pelvevik.modulework.mvp.presenter.AccreditCodePresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.AccreditCodePresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IAccreditCodeMvpView;
import com.pelvevik.modulework.ui.activity.AccreditCodeActvity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccreditCodeComponent implements AccreditCodeComponent {
  /**
   * Kept so that workApi() is asked again each time a presenter is built; the WorkApi itself is
   * not cached here.
   */
  private final WorkApiComponent workApiComponent;

  /**
   * Wrapped in DoubleCheck, so the module's provide method runs at most once for this component
   * and every later get() returns the same view.
   */
  private Provider<IAccreditCodeMvpView> provideIAccreditCodeMvpViewProvider;

  private DaggerAccreditCodeComponent(
      AccreditCodeModule accreditCodeModuleParam, WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    // Must run inside the constructor, because accreditCodePresenter reads the provider field and
    // would hit null if inject came first.
    initialize(accreditCodeModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is constructed with only the view, and workApi is set afterwards, so the
   * presenter's constructor cannot use workApi yet.
   */
  private AccreditCodePresenter accreditCodePresenter() {
    return injectAccreditCodePresenter(
        AccreditCodePresenter_Factory.newInstance(provideIAccreditCodeMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AccreditCodeModule accreditCodeModuleParam,
      final WorkApiComponent workApiComponentParam) {

    this.provideIAccreditCodeMvpViewProvider =
        DoubleCheck.provider(
            AccreditCodeModule_ProvideIAccreditCodeMvpViewFactory.create(
                accreditCodeModuleParam));
  }

  @Override
  public void inject(AccreditCodeActvity actvity) {
    injectAccreditCodeActvity(actvity);
  }

  private AccreditCodePresenter injectAccreditCodePresenter(
      AccreditCodePresenter instance) {
    AccreditCodePresenter_MembersInjector.injectWorkApi(
        instance,
        Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private AccreditCodeActvity injectAccreditCodeActvity(AccreditCodeActvity instance) {
    // Each inject call builds a fresh presenter, but all of them share the single cached view from
    // this component.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, accreditCodePresenter());
    return instance;
  }

  /**
   * Both setters reject null at once; build then rejects any field whose setter was never called.
   */
  public static final class Builder {
    private AccreditCodeModule accreditCodeModule;

    private WorkApiComponent workApiComponent;

    private Builder() {}

    public Builder accreditCodeModule(AccreditCodeModule accreditCodeModule) {
      this.accreditCodeModule = Preconditions.checkNotNull(accreditCodeModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public AccreditCodeComponent build() {
      // Throws IllegalStateException naming the missing class when its setter was skipped.
      Preconditions.checkBuilderRequirement(accreditCodeModule, AccreditCodeModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerAccreditCodeComponent(accreditCodeModule, workApiComponent);
    }
  }
}
