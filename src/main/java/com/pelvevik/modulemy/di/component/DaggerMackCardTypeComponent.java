/*
 * Supplies a ChooseMackCardTypeActyvity with a MackCardTypePresenter through Dagger. The
 * MackCardTypeModule provides the IMackCardTypeMvpView, held once per component, and the
 * MyApiComponent provides MyApi. Calling inject runs a chain: it constructs the presenter with the
 * view, member-injects its MyApi, then stores it in the activity through
 * BaseCommActivity_MembersInjector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.MackCardTypeModule;
import com.pelvevik.modulemy.di.module.MackCardTypeModule_ProvideIMackCardTypeMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.MackCardTypePresenter;
import com.pelvevik.modulemy.mvp.presenter.MackCardTypePresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.MackCardTypePresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IMackCardTypeMvpView;
import com.pelvevik.modulemy.ui.activity.authorized.ChooseMackCardTypeActyvity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMackCardTypeComponent implements MackCardTypeComponent {
  /**
   * Memoized with DoubleCheck: the first get calls the module's provider method, and later gets
   * return that same view.
   */
  private Provider<IMackCardTypeMvpView> provideIMackCardTypeMvpViewProvider;

  private final MyApiComponent myApiComponent;

  private DaggerMackCardTypeComponent(
      MackCardTypeModule mackCardTypeModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(mackCardTypeModuleParam, myApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MackCardTypePresenter mackCardTypePresenter() {
    // Constructor injection happens before member injection, so code in the presenter's
    // constructor can use the view but not MyApi.
    return injectMackCardTypePresenter(
        MackCardTypePresenter_Factory.newInstance(provideIMackCardTypeMvpViewProvider.get()));
  }

  private void initialize(
      final MackCardTypeModule mackCardTypeModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIMackCardTypeMvpViewProvider =
        DoubleCheck.provider(
            MackCardTypeModule_ProvideIMackCardTypeMvpViewFactory.create(
                mackCardTypeModuleParam));
  }

  @Override
  public void inject(ChooseMackCardTypeActyvity chooseMackCardTypeActyvity) {
    injectChooseMackCardTypeActyvity(chooseMackCardTypeActyvity);
  }

  private MackCardTypePresenter injectMackCardTypePresenter(
      MackCardTypePresenter instance) {
    // Fails with NullPointerException if myApi() on the MyApiComponent yields null.
    MackCardTypePresenter_MembersInjector.injectMyApi(
        instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private ChooseMackCardTypeActyvity injectChooseMackCardTypeActyvity(
      ChooseMackCardTypeActyvity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, mackCardTypePresenter());
    return instance;
  }

  public static final class Builder {
    private MackCardTypeModule mackCardTypeModule;

    private MyApiComponent myApiComponent;

    private Builder() {}

    public Builder mackCardTypeModule(MackCardTypeModule mackCardTypeModule) {
      this.mackCardTypeModule = Preconditions.checkNotNull(mackCardTypeModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Returns a new component on each call. Both the module and the MyApiComponent must have been
     * set, or IllegalStateException is thrown.
     */
    public MackCardTypeComponent build() {
      Preconditions.checkBuilderRequirement(mackCardTypeModule, MackCardTypeModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerMackCardTypeComponent(mackCardTypeModule, myApiComponent);
    }
  }
}
