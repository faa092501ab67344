/*
 * Dagger factory for EmployeeDetailPresenter. Each call to get constructs a new presenter with the
 * view from rootViewProvider and then sets myApi through EmployeeDetailPresenter_MembersInjector.
 * create and newInstance are static entry points used by component code.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IEmployeeDetailMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeDetailPresenter_Factory implements Factory<EmployeeDetailPresenter> {
  private final Provider<IEmployeeDetailMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public EmployeeDetailPresenter_Factory(
      Provider<IEmployeeDetailMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public EmployeeDetailPresenter get() {
    EmployeeDetailPresenter instance = newInstance(rootViewProvider.get());
    // Must follow construction, because field injection needs an existing instance.
    EmployeeDetailPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static EmployeeDetailPresenter_Factory create(
      Provider<IEmployeeDetailMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new EmployeeDetailPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static EmployeeDetailPresenter newInstance(IEmployeeDetailMvpView rootView) {
    return new EmployeeDetailPresenter(rootView);
  }
}
