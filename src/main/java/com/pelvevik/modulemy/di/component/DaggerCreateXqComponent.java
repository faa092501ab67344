/*
 * Wires CreateXqActivity to a CerateXqPresenter. The view comes from CreateXqModule and is created
 * once per component. The API comes from MyApiComponent on each injection. The builder requires
 * both inputs. inject then constructs a presenter around the cached view, sets its API, and stores
 * it in the activity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.CreateXqModule;
import com.pelvevik.modulemy.di.module.CreateXqModule_ProvideICreateXqMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.CerateXqPresenter;
import com.pelvevik.modulemy.mvp.presenter.CerateXqPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.CerateXqPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.ICreateXqMvpView;
import com.pelvevik.modulemy.ui.activity.record.CreateXqActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateXqComponent implements CreateXqComponent {
  /**
   * Queried for myApi() whenever a presenter is assembled, not once at construction.
   */
  private final MyApiComponent myApiComponent;

  /**
   * DoubleCheck makes the module's view a per-component single instance: only the first get
   * reaches the module.
   */
  private Provider<ICreateXqMvpView> provideICreateXqMvpViewProvider;

  private DaggerCreateXqComponent(CreateXqModule createXqModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(createXqModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter each time, so two activities injected by one component get distinct
   * presenters sharing the same view.
   */
  private CerateXqPresenter cerateXqPresenter() {
    return injectCerateXqPresenter(CerateXqPresenter_Factory.newInstance(provideICreateXqMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CreateXqModule createXqModuleParam,
      final MyApiComponent myApiComponentParam) {
    this.provideICreateXqMvpViewProvider = DoubleCheck.provider(CreateXqModule_ProvideICreateXqMvpViewFactory.create(createXqModuleParam));
  }

  @Override
  public void inject(CreateXqActivity activity) {
    injectCreateXqActivity(activity);
  }

  /**
   * The API arrives after construction, so it is unavailable inside the presenter's constructor. A
   * null API triggers NullPointerException.
   */
  private CerateXqPresenter injectCerateXqPresenter(CerateXqPresenter instance) {
    CerateXqPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  /**
   * The presenter is fully set up before the activity receives it.
   */
  private CreateXqActivity injectCreateXqActivity(CreateXqActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, cerateXqPresenter());
    return instance;
  }

  public static final class Builder {
    private CreateXqModule createXqModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder createXqModule(CreateXqModule createXqModule) {
      this.createXqModule = Preconditions.checkNotNull(createXqModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming whichever requirement was not supplied.
     */
    public CreateXqComponent build() {
      Preconditions.checkBuilderRequirement(createXqModule, CreateXqModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerCreateXqComponent(createXqModule, myApiComponent);
    }
  }
}
