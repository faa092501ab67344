/*
 * Dagger factory for EmployeeEditPresenter. Each call to get constructs a new presenter with the
 * view from rootViewProvider and then sets myApi through EmployeeEditPresenter_MembersInjector.
 * create and newInstance are static entry points used by component code.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IEmployeeEditMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeEditPresenter_Factory implements Factory<EmployeeEditPresenter> {
  private final Provider<IEmployeeEditMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public EmployeeEditPresenter_Factory(
      Provider<IEmployeeEditMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public EmployeeEditPresenter get() {
    EmployeeEditPresenter instance = newInstance(rootViewProvider.get());
    // Comes after construction because field injection needs an existing instance to write to.
    EmployeeEditPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static EmployeeEditPresenter_Factory create(
      Provider<IEmployeeEditMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new EmployeeEditPresenter_Factory(rootViewProvider, myApiProvider);
  }

  public static EmployeeEditPresenter newInstance(IEmployeeEditMvpView rootView) {
    return new EmployeeEditPresenter(rootView);
  }
}
