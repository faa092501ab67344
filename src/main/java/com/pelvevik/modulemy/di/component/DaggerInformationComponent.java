/*
 * Wires an InformationPresenter into an InformationActivity with Dagger. InformationModule gives
 * the IInformationMvpView and MyApiComponent gives the MyApi, and both must be passed to the
 * builder. inject creates a presenter from the view and fills in its MyApi field. It then sets the
 * presenter as the activity's presenter through the BaseCommActivity member injector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.InformationModule;
import com.pelvevik.modulemy.di.module.InformationModule_ProvideIInformationMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.InformationPresenter;
import com.pelvevik.modulemy.mvp.presenter.InformationPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.InformationPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IInformationMvpView;
import com.pelvevik.modulemy.ui.activity.information.InformationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInformationComponent implements InformationComponent {
  /**
   * DoubleCheck caches the module's result, so one view instance serves every presenter this
   * component builds, even across repeated inject calls.
   */
  private Provider<IInformationMvpView> provideIInformationMvpViewProvider;

  private final MyApiComponent myApiComponent;

  private DaggerInformationComponent(
      InformationModule informationModuleParam,
      MyApiComponent myApiComponentParam) {
    // Kept so that MyApi is fetched from it each time a presenter is injected, rather than once
    // here.
    this.myApiComponent = myApiComponentParam;
    initialize(informationModuleParam, myApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached, so each call yields a fresh presenter. MyApi is injected only after the
   * constructor returns, so it is not yet set inside the constructor.
   */
  private InformationPresenter informationPresenter() {
    return injectInformationPresenter(
        InformationPresenter_Factory.newInstance(provideIInformationMvpViewProvider.get()));
  }

  private void initialize(
      final InformationModule informationModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIInformationMvpViewProvider =
        DoubleCheck.provider(
            InformationModule_ProvideIInformationMvpViewFactory.create(
                informationModuleParam));
  }

  @Override
  public void inject(InformationActivity informationActivity) {
    injectInformationActivity(informationActivity);
  }

  private InformationPresenter injectInformationPresenter(
      InformationPresenter instance) {
    // A null from myApiComponent.myApi() stops injection with NullPointerException.
    InformationPresenter_MembersInjector.injectMyApi(
        instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private InformationActivity injectInformationActivity(InformationActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, informationPresenter());
    return instance;
  }

  public static final class Builder {
    private InformationModule informationModule;

    private MyApiComponent myApiComponent;

    private Builder() {}

    public Builder informationModule(InformationModule informationModule) {
      this.informationModule = Preconditions.checkNotNull(informationModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * A missing informationModule or myApiComponent makes build() throw IllegalStateException; the
     * setters already reject null with NullPointerException.
     */
    public InformationComponent build() {
      Preconditions.checkBuilderRequirement(informationModule, InformationModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerInformationComponent(informationModule, myApiComponent);
    }
  }
}
