/*
 * Assembles ChooseliveTimeActivity's presenter from a ChooseTimeModule and a WorkApiComponent.
 * Once built, the component holds a provider that creates the module's view once and returns it
 * afterwards. inject builds a ChooseTimePresenter from that view, sets the presenter's workApi
 * from the parent component, and assigns it to the activity's mPresenter.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.ChooseTimeModule;
import com.pelvevik.modulework.di.module.ChooseTimeModule_ProvideIChooseTimeMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.ChooseTimePresenter;
import com.pelvevik.modulework.mvp.presenter.ChooseTimePresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.ChooseTimePresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IChooseTimeMvpView;
import com.pelvevik.modulework.ui.activity.ChooseliveTimeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseTimeComponent implements ChooseTimeComponent {
  /**
   * Set in initialize through DoubleCheck, so the view exists only after its first use and is then
   * shared.
   */
  private Provider<IChooseTimeMvpView> provideIChooseTimeMvpViewProvider;

  private final WorkApiComponent workApiComponent;

  private DaggerChooseTimeComponent(ChooseTimeModule chooseTimeModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    // Runs after the parent is stored; the provider is ready before the constructor returns.
    initialize(chooseTimeModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChooseTimePresenter chooseTimePresenter() {
    // Each call yields a new ChooseTimePresenter; only the view is reused between calls.
    return injectChooseTimePresenter(
        ChooseTimePresenter_Factory.newInstance(provideIChooseTimeMvpViewProvider.get()));
  }

  private void initialize(final ChooseTimeModule chooseTimeModuleParam,
      final WorkApiComponent workApiComponentParam) {
    this.provideIChooseTimeMvpViewProvider = DoubleCheck.provider(ChooseTimeModule_ProvideIChooseTimeMvpViewFactory.create(chooseTimeModuleParam ));
  }

  @Override
  public void inject(ChooseliveTimeActivity chooseliveTimeActivity) {
    injectChooseliveTimeActivity(chooseliveTimeActivity);
  }

  private ChooseTimePresenter injectChooseTimePresenter(ChooseTimePresenter instance) {
    // The parent's workApi() is called each time, and a null result throws NullPointerException.
    ChooseTimePresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(this.workApiComponent.workApi()));
    return instance;
  }

  private ChooseliveTimeActivity injectChooseliveTimeActivity(ChooseliveTimeActivity instance) {
    // The activity receives the presenter only after both its view and workApi are set.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, chooseTimePresenter());
    return instance;
  }

  public static final class Builder {
    private ChooseTimeModule chooseTimeModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder chooseTimeModule(ChooseTimeModule chooseTimeModule) {
      // A second call replaces the stored module; null throws NullPointerException.
      this.chooseTimeModule = Preconditions.checkNotNull(chooseTimeModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public ChooseTimeComponent build() {
      // Throws IllegalStateException if chooseTimeModule or workApiComponent was not set.
      Preconditions.checkBuilderRequirement(chooseTimeModule, ChooseTimeModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerChooseTimeComponent(chooseTimeModule, workApiComponent);
    }
  }
}
