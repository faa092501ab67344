/*
 * Builds an EmployeeListPresenter and hands it to an EmployeeListActivity through Dagger. The
 * builder takes an EmployeeListModule, which supplies the IEmployeeListMvpView, and a
 * MyApiComponent, which supplies the MyApi. On each inject call a new presenter is made with the
 * view passed to its constructor. Its MyApi field is then set, and finally it is stored into the
 * activity through the BaseCommActivity member injector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.EmployeeListModule;
import com.pelvevik.modulemy.di.module.EmployeeListModule_ProvideIEmployeeListMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.EmployeeListPresenter;
import com.pelvevik.modulemy.mvp.presenter.EmployeeListPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.EmployeeListPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IEmployeeListMvpView;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEmployeeListComponent implements EmployeeListComponent {
  /**
   * Wrapped in DoubleCheck, so the module's view is produced on the first get and every later get
   * on this component returns that same instance.
   */
  private Provider<IEmployeeListMvpView> provideIEmployeeListMvpViewProvider;

  private final MyApiComponent myApiComponent;

  private DaggerEmployeeListComponent(
      EmployeeListModule employeeListModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(employeeListModuleParam, myApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on each call, and only the view is shared. Because MyApi is set after
   * construction, the presenter's constructor cannot see it yet.
   */
  private EmployeeListPresenter employeeListPresenter() {
    return injectEmployeeListPresenter(
        EmployeeListPresenter_Factory.newInstance(provideIEmployeeListMvpViewProvider.get()));
  }

  private void initialize(
      final EmployeeListModule employeeListModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIEmployeeListMvpViewProvider =
        DoubleCheck.provider(
            EmployeeListModule_ProvideIEmployeeListMvpViewFactory.create(
                employeeListModuleParam));
  }

  @Override
  public void inject(EmployeeListActivity employeeListActivity) {
    injectEmployeeListActivity(employeeListActivity);
  }

  private EmployeeListPresenter injectEmployeeListPresenter(
      EmployeeListPresenter instance) {
    // Throws NullPointerException if the MyApiComponent returns null from myApi().
    EmployeeListPresenter_MembersInjector.injectMyApi(
        instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private EmployeeListActivity injectEmployeeListActivity(EmployeeListActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, employeeListPresenter());
    return instance;
  }

  public static final class Builder {
    private EmployeeListModule employeeListModule;

    private MyApiComponent myApiComponent;

    private Builder() {}

    public Builder employeeListModule(EmployeeListModule employeeListModule) {
      // A null argument fails here with NullPointerException rather than later at build().
      this.employeeListModule = Preconditions.checkNotNull(employeeListModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Both parts are required: leaving either one unset makes checkBuilderRequirement throw
     * IllegalStateException.
     */
    public EmployeeListComponent build() {
      Preconditions.checkBuilderRequirement(employeeListModule, EmployeeListModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerEmployeeListComponent(employeeListModule, myApiComponent);
    }
  }
}
