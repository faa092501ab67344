/*
 * Supplies FutureStayinFragment with its presenter, through the base fragment's mPresenter field
 * rather than an activity's. The builder requires a FutureStayinModule and a WorkApiComponent. The
 * module's view is produced once per component and reused. Each inject call builds a new
 * FutureStayinPresenter from that view, sets its workApi from the parent, and then assigns it to
 * the fragment.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseLoadDataFragment_MembersInjector;
import com.pelvevik.modulework.di.module.FutureStayinModule;
import com.pelvevik.modulework.di.module.FutureStayinModule_ProvideIFutureStayinMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.FutureStayinPresenter;
import com.pelvevik.modulework.mvp.presenter.FutureStayinPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.FutureStayinPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IFutureStayinMvpView;
import com.pelvevik.modulework.ui.fragment.FutureStayinFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFutureStayinComponent implements FutureStayinComponent {
  /**
   * Wrapped in DoubleCheck, so repeated fragment injections from one component share a single
   * view.
   */
  private Provider<IFutureStayinMvpView> provideIFutureStayinMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  private DaggerFutureStayinComponent(FutureStayinModule futureStayinModuleParam,
      WorkApiComponent workApiComponentParam) {
    // Kept for later workApi() calls; initialize does not read it.
    this.workApiComponent = workApiComponentParam;
    initialize(futureStayinModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private FutureStayinPresenter futureStayinPresenter() {
    // The constructor receives the cached view; field injection follows in
    // injectFutureStayinPresenter.
    return injectFutureStayinPresenter(
        FutureStayinPresenter_Factory.newInstance(provideIFutureStayinMvpViewProvider.get()));
  }

  private void initialize(final FutureStayinModule futureStayinModuleParam,
      final WorkApiComponent workApiComponentParam) {
    this.provideIFutureStayinMvpViewProvider = DoubleCheck.provider(FutureStayinModule_ProvideIFutureStayinMvpViewFactory.create(futureStayinModuleParam ));
  }

  @Override
  public void inject(FutureStayinFragment futureStayinFragment) {
    // Delegates to the private injector and discards the fragment it returns.
    injectFutureStayinFragment(futureStayinFragment);
  }

  private FutureStayinPresenter injectFutureStayinPresenter(FutureStayinPresenter instance) {
    // A null workApi from the parent throws NullPointerException here.
    FutureStayinPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(this.workApiComponent.workApi()));
    return instance;
  }

  private FutureStayinFragment injectFutureStayinFragment(FutureStayinFragment instance) {
    // BaseLoadDataFragment_MembersInjector sets mPresenter; the presenter is complete by then.
    BaseLoadDataFragment_MembersInjector.injectMPresenter(instance, futureStayinPresenter());
    return instance;
  }

  public static final class Builder {
    private FutureStayinModule futureStayinModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder futureStayinModule(FutureStayinModule futureStayinModule) {
      // Rejects null immediately with NullPointerException, before build() is reached.
      this.futureStayinModule = Preconditions.checkNotNull(futureStayinModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public FutureStayinComponent build() {
      // Throws IllegalStateException if either setter was skipped; no component is created in that
      // case.
      Preconditions.checkBuilderRequirement(futureStayinModule, FutureStayinModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerFutureStayinComponent(futureStayinModule, workApiComponent);
    }
  }
}
