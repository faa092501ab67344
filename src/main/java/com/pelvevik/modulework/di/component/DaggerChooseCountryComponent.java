/*
 * Provides ChooseCountryActivity with a ChooseCountryPresenter. The builder needs a
 * ChooseCountryModule, which supplies the view, and a WorkApiComponent, which supplies the API
 * object. inject builds a presenter from the single cached view, passes the API through
 * injectMyApi, and stores the presenter in the activity's mPresenter.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.ChooseCountryModule;
import com.pelvevik.modulework.di.module.ChooseCountryModule_ProvideIChooseCountryMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.ChooseCountryPresenter;
import com.pelvevik.modulework.mvp.presenter.ChooseCountryPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.ChooseCountryPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IChooseCountryMvpView;
import com.pelvevik.modulework.ui.activity.ChooseCountryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseCountryComponent implements ChooseCountryComponent {
  /**
   * One view per component: DoubleCheck returns the same instance after the first get().
   */
  private Provider<IChooseCountryMvpView> provideIChooseCountryMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  private DaggerChooseCountryComponent(ChooseCountryModule chooseCountryModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    // The parent reference is stored before initialize runs; initialize itself only uses the
    // module.
    initialize(chooseCountryModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChooseCountryPresenter chooseCountryPresenter() {
    // No caching of the presenter: each call returns a new one built around the shared view.
    return injectChooseCountryPresenter(
        ChooseCountryPresenter_Factory.newInstance(provideIChooseCountryMvpViewProvider.get()));
  }

  private void initialize(final ChooseCountryModule chooseCountryModuleParam,
      final WorkApiComponent workApiComponentParam) {
    this.provideIChooseCountryMvpViewProvider = DoubleCheck.provider(ChooseCountryModule_ProvideIChooseCountryMvpViewFactory.create(chooseCountryModuleParam ));
  }

  @Override
  public void inject(ChooseCountryActivity chooseCountryActivity) {
    injectChooseCountryActivity(chooseCountryActivity);
  }

  private ChooseCountryPresenter injectChooseCountryPresenter(ChooseCountryPresenter instance) {
    // The presenter's member is set through injectMyApi with the parent's workApi(); a null from
    // the parent throws NullPointerException.
    ChooseCountryPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(this.workApiComponent.workApi()));
    return instance;
  }

  private ChooseCountryActivity injectChooseCountryActivity(ChooseCountryActivity instance) {
    // Field injection on the activity happens only after the presenter is complete.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, chooseCountryPresenter());
    return instance;
  }

  public static final class Builder {
    private ChooseCountryModule chooseCountryModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder chooseCountryModule(ChooseCountryModule chooseCountryModule) {
      // checkNotNull throws NullPointerException for a null module, so a null is caught at the
      // call site rather than at build().
      this.chooseCountryModule = Preconditions.checkNotNull(chooseCountryModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public ChooseCountryComponent build() {
      // A missing module or parent component makes build() throw IllegalStateException instead of
      // creating a partly wired component.
      Preconditions.checkBuilderRequirement(chooseCountryModule, ChooseCountryModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerChooseCountryComponent(chooseCountryModule, workApiComponent);
    }
  }
}
