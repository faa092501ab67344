/*
 * Wires ChooseCityActivity to its presenter. A ChooseCityPresenter is made from a view that
 * ChooseCityModule provides once, given myApi from the parent MyApiComponent, and injected into
 * the activity's mPresenter. The Builder must receive both the module and the parent before
 * build() succeeds.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.ChooseCityModule;
import com.pelvevik.modulemy.di.module.ChooseCityModule_ProvideIChooseCityMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.ChooseCityPresenter;
import com.pelvevik.modulemy.mvp.presenter.ChooseCityPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.ChooseCityPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IChooseCityMvpView;
import com.pelvevik.modulemy.ui.activity.record.ChooseCityActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseCityComponent implements ChooseCityComponent {
  private final MyApiComponent myApiComponent;

  /**
   * Holds the DoubleCheck-wrapped module factory, so repeated get() calls on one component return
   * the same view.
   */
  private Provider<IChooseCityMvpView> provideIChooseCityMvpViewProvider;

  private DaggerChooseCityComponent(ChooseCityModule chooseCityModuleParam, MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(chooseCityModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private ChooseCityPresenter chooseCityPresenter() {
    // Creates a new presenter per call. For example, injecting the activity twice with one
    // component builds two presenters but only one view.
    return injectChooseCityPresenter(ChooseCityPresenter_Factory.newInstance(provideIChooseCityMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChooseCityModule chooseCityModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIChooseCityMvpViewProvider = DoubleCheck.provider(ChooseCityModule_ProvideIChooseCityMvpViewFactory.create(chooseCityModuleParam));
  }

  @Override
  public void inject(ChooseCityActivity chooseCityActivity) {
    // The only public entry point; every other creation step in this class is private and reached
    // through this call.
    injectChooseCityActivity(chooseCityActivity);
  }

  private ChooseCityPresenter injectChooseCityPresenter(ChooseCityPresenter instance) {
    // Runs after the constructor, so myApi is unavailable during presenter construction. A null
    // myApi() throws NullPointerException.
    ChooseCityPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private ChooseCityActivity injectChooseCityActivity(ChooseCityActivity instance) {
    // Presenter construction and myApi injection finish before the presenter is assigned to the
    // activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, chooseCityPresenter());
    return instance;
  }

  public static final class Builder {
    private ChooseCityModule chooseCityModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder chooseCityModule(ChooseCityModule chooseCityModule) {
      // Rejects null immediately with NullPointerException.
      this.chooseCityModule = Preconditions.checkNotNull(chooseCityModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * A missing module or parent makes checkBuilderRequirement throw IllegalStateException before
     * any component exists.
     */
    public ChooseCityComponent build() {
      Preconditions.checkBuilderRequirement(chooseCityModule, ChooseCityModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerChooseCityComponent(chooseCityModule, myApiComponent);
    }
  }
}
