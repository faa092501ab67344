/*
 * Builds a CreateEmployeePresenter and sets it as the presenter of an EmployeeCreateActivity. The
 * builder needs a CreateEmployeeModule and a MyApiComponent. The module supplies the view, which
 * is cached once per component. MyApiComponent is asked for the API object each time a presenter
 * is built. Each inject call constructs a fresh presenter with the cached view, sets its API, then
 * passes it to the activity through the base-activity injector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.CreateEmployeeModule;
import com.pelvevik.modulemy.di.module.CreateEmployeeModule_ProvideICreateEmployeeMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.CreateEmployeePresenter;
import com.pelvevik.modulemy.mvp.presenter.CreateEmployeePresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.CreateEmployeePresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.ICreateEmployeeMvpView;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeCreateActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateEmployeeComponent implements CreateEmployeeComponent {
  /**
   * The component is stored rather than its API, so myApi() is requested again for every presenter
   * assembled later.
   */
  private final MyApiComponent myApiComponent;

  /**
   * The DoubleCheck wrapper means the module's provide method runs only on the first get. Later
   * gets return that same view instance for the life of this component.
   */
  private Provider<ICreateEmployeeMvpView> provideICreateEmployeeMvpViewProvider;

  private DaggerCreateEmployeeComponent(CreateEmployeeModule createEmployeeModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(createEmployeeModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on every call; only the view is shared. For example, two inject calls
   * on one component yield two presenters holding one view object.
   */
  private CreateEmployeePresenter createEmployeePresenter() {
    return injectCreateEmployeePresenter(CreateEmployeePresenter_Factory.newInstance(provideICreateEmployeeMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CreateEmployeeModule createEmployeeModuleParam,
      final MyApiComponent myApiComponentParam) {
    this.provideICreateEmployeeMvpViewProvider = DoubleCheck.provider(CreateEmployeeModule_ProvideICreateEmployeeMvpViewFactory.create(createEmployeeModuleParam));
  }

  @Override
  public void inject(EmployeeCreateActivity employeeCreateActivity) {
    injectEmployeeCreateActivity(employeeCreateActivity);
  }

  /**
   * The API is set after the constructor has run, so it is not yet available inside the
   * presenter's constructor. A null from myApi() throws NullPointerException here.
   */
  private CreateEmployeePresenter injectCreateEmployeePresenter(
      CreateEmployeePresenter instance) {
    CreateEmployeePresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  /**
   * The presenter is complete, with both view and API, before it is assigned to the activity.
   */
  private EmployeeCreateActivity injectEmployeeCreateActivity(EmployeeCreateActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, createEmployeePresenter());
    return instance;
  }

  public static final class Builder {
    private CreateEmployeeModule createEmployeeModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder createEmployeeModule(CreateEmployeeModule createEmployeeModule) {
      this.createEmployeeModule = Preconditions.checkNotNull(createEmployeeModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped. The
     * setters themselves reject null at once with NullPointerException.
     */
    public CreateEmployeeComponent build() {
      Preconditions.checkBuilderRequirement(createEmployeeModule, CreateEmployeeModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerCreateEmployeeComponent(createEmployeeModule, myApiComponent);
    }
  }
}
