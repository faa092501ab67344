/*
 * Supplies CreateRecordActivity with a CreateRecordPresenter wired to a view from
 * CreateRecordModule and an API from MyApiComponent. Both inputs must reach the builder before
 * build. The view provider is set up once in the constructor, and every later inject call reuses
 * it. Each injection creates a new presenter, fills in its API, and stores it as the activity's
 * presenter.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.CreateRecordModule;
import com.pelvevik.modulemy.di.module.CreateRecordModule_ProvideICreateRecordMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordPresenter;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.ICreateRecordMvpView;
import com.pelvevik.modulemy.ui.activity.record.CreateRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateRecordComponent implements CreateRecordComponent {
  /**
   * Held as a component so that the API is fetched anew each time a presenter is put together.
   */
  private final MyApiComponent myApiComponent;

  /**
   * Assigned by initialize during construction. Through DoubleCheck the module produces the view
   * at most once, and every presenter from this component gets that instance.
   */
  private Provider<ICreateRecordMvpView> provideICreateRecordMvpViewProvider;

  private DaggerCreateRecordComponent(CreateRecordModule createRecordModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(createRecordModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh presenter per call. Injecting two activities through one component gives them separate
   * presenters that share one view.
   */
  private CreateRecordPresenter createRecordPresenter() {
    return injectCreateRecordPresenter(CreateRecordPresenter_Factory.newInstance(provideICreateRecordMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CreateRecordModule createRecordModuleParam,
      final MyApiComponent myApiComponentParam) {
    this.provideICreateRecordMvpViewProvider = DoubleCheck.provider(CreateRecordModule_ProvideICreateRecordMvpViewFactory.create(createRecordModuleParam));
  }

  @Override
  public void inject(CreateRecordActivity activity) {
    injectCreateRecordActivity(activity);
  }

  /**
   * Member injection happens after construction, so myApi is unset inside the presenter's
   * constructor. A null API fails fast here with NullPointerException.
   */
  private CreateRecordPresenter injectCreateRecordPresenter(CreateRecordPresenter instance) {
    CreateRecordPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  /**
   * Only the presenter is injected into the activity, through the base activity's injector.
   */
  private CreateRecordActivity injectCreateRecordActivity(CreateRecordActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, createRecordPresenter());
    return instance;
  }

  public static final class Builder {
    private CreateRecordModule createRecordModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder createRecordModule(CreateRecordModule createRecordModule) {
      this.createRecordModule = Preconditions.checkNotNull(createRecordModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Each requirement check throws IllegalStateException if its value was never set; null values
     * were already refused by the setters.
     */
    public CreateRecordComponent build() {
      Preconditions.checkBuilderRequirement(createRecordModule, CreateRecordModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerCreateRecordComponent(createRecordModule, myApiComponent);
    }
  }
}
