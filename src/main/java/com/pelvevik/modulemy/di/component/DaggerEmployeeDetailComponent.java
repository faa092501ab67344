/*
 * Injects EmployeeDetailActivity with an EmployeeDetailPresenter. The presenter is constructed
 * around a view from EmployeeDetailModule and then given an API from MyApiComponent. The builder
 * must receive both before build succeeds. After that the constructor holds the API component and
 * a view provider that caches its first result. Every inject call makes a fresh presenter from
 * these and places it on the activity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.EmployeeDetailModule;
import com.pelvevik.modulemy.di.module.EmployeeDetailModule_ProvideIEmployeeDetailMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.EmployeeDetailPresenter;
import com.pelvevik.modulemy.mvp.presenter.EmployeeDetailPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.EmployeeDetailPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IEmployeeDetailMvpView;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEmployeeDetailComponent implements EmployeeDetailComponent {
  /**
   * Asked for myApi() on each presenter build; the result is not stored by this class.
   */
  private final MyApiComponent myApiComponent;

  /**
   * After the first get, DoubleCheck keeps returning the same view, so the module is consulted
   * once per component.
   */
  private Provider<IEmployeeDetailMvpView> provideIEmployeeDetailMvpViewProvider;

  private DaggerEmployeeDetailComponent(EmployeeDetailModule employeeDetailModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(employeeDetailModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * New presenter per call; with one component, any number of injections share a single view but
   * never a presenter.
   */
  private EmployeeDetailPresenter employeeDetailPresenter() {
    return injectEmployeeDetailPresenter(EmployeeDetailPresenter_Factory.newInstance(provideIEmployeeDetailMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EmployeeDetailModule employeeDetailModuleParam,
      final MyApiComponent myApiComponentParam) {
    this.provideIEmployeeDetailMvpViewProvider = DoubleCheck.provider(EmployeeDetailModule_ProvideIEmployeeDetailMvpViewFactory.create(employeeDetailModuleParam));
  }

  @Override
  public void inject(EmployeeDetailActivity activity) {
    injectEmployeeDetailActivity(activity);
  }

  /**
   * The API is set only after the constructor finishes, so the constructor cannot use it. A null
   * API throws NullPointerException.
   */
  private EmployeeDetailPresenter injectEmployeeDetailPresenter(EmployeeDetailPresenter instance) {
    EmployeeDetailPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  /**
   * The presenter reaches the activity only after its API is in place.
   */
  private EmployeeDetailActivity injectEmployeeDetailActivity(EmployeeDetailActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, employeeDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private EmployeeDetailModule employeeDetailModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    /**
     * A null module fails here immediately with NullPointerException.
     */
    public Builder employeeDetailModule(EmployeeDetailModule employeeDetailModule) {
      this.employeeDetailModule = Preconditions.checkNotNull(employeeDetailModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either dependency was not provided.
     */
    public EmployeeDetailComponent build() {
      Preconditions.checkBuilderRequirement(employeeDetailModule, EmployeeDetailModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerEmployeeDetailComponent(employeeDetailModule, myApiComponent);
    }
  }
}
