/*
 * Sets up EmployeeEditActivity with an EmployeeEditPresenter. The view comes from
 * EmployeeEditModule and is made once per component. The API is fetched from MyApiComponent every
 * time a presenter is created. build checks that both were supplied. Each inject call then
 * constructs a presenter with the shared view, injects its API, and assigns it to the activity
 * through the base-activity injector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.EmployeeEditModule;
import com.pelvevik.modulemy.di.module.EmployeeEditModule_ProvideIEmployeeEditMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.EmployeeEditPresenter;
import com.pelvevik.modulemy.mvp.presenter.EmployeeEditPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.EmployeeEditPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IEmployeeEditMvpView;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeEditActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEmployeeEditComponent implements EmployeeEditComponent {
  /**
   * Retained so myApi() can be called for each new presenter.
   */
  private final MyApiComponent myApiComponent;

  /**
   * Through DoubleCheck the module creates the view on the first get only; later gets reuse that
   * object.
   */
  private Provider<IEmployeeEditMvpView> provideIEmployeeEditMvpViewProvider;

  private DaggerEmployeeEditComponent(EmployeeEditModule employeeEditModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(employeeEditModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter each call. For example, injecting two activities yields two
   * presenters that both point at one view.
   */
  private EmployeeEditPresenter employeeEditPresenter() {
    return injectEmployeeEditPresenter(EmployeeEditPresenter_Factory.newInstance(provideIEmployeeEditMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EmployeeEditModule employeeEditModuleParam,
      final MyApiComponent myApiComponentParam) {
    this.provideIEmployeeEditMvpViewProvider = DoubleCheck.provider(EmployeeEditModule_ProvideIEmployeeEditMvpViewFactory.create(employeeEditModuleParam));
  }

  @Override
  public void inject(EmployeeEditActivity activity) {
    injectEmployeeEditActivity(activity);
  }

  /**
   * Runs after construction, so the API is absent during the presenter's constructor. A null
   * returned by myApi() causes NullPointerException.
   */
  private EmployeeEditPresenter injectEmployeeEditPresenter(EmployeeEditPresenter instance) {
    EmployeeEditPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  /**
   * The presenter is injected into the activity only once it holds both view and API.
   */
  private EmployeeEditActivity injectEmployeeEditActivity(EmployeeEditActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, employeeEditPresenter());
    return instance;
  }

  public static final class Builder {
    private EmployeeEditModule employeeEditModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder employeeEditModule(EmployeeEditModule employeeEditModule) {
      this.employeeEditModule = Preconditions.checkNotNull(employeeEditModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * A missing module or API component makes this throw IllegalStateException; the setters
     * already refused null.
     */
    public EmployeeEditComponent build() {
      Preconditions.checkBuilderRequirement(employeeEditModule, EmployeeEditModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerEmployeeEditComponent(employeeEditModule, myApiComponent);
    }
  }
}
