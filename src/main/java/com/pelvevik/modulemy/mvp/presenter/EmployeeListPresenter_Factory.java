/*
 * Dagger factory that builds an EmployeeListPresenter. It passes the view provider's value to the
 * constructor, then sets the myApi field through the members injector. Each get() call creates a
 * new presenter and asks both providers again.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IEmployeeListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeListPresenter_Factory implements Factory<EmployeeListPresenter> {
  private final Provider<IEmployeeListMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public EmployeeListPresenter_Factory(
      Provider<IEmployeeListMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public EmployeeListPresenter get() {
    EmployeeListPresenter instance = newInstance(rootViewProvider.get());
    EmployeeListPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static EmployeeListPresenter_Factory create(
      Provider<IEmployeeListMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new EmployeeListPresenter_Factory(rootViewProvider, myApiProvider);
  }

  /**
   * Calls only the constructor, so myApi stays null on the returned presenter until something
   * injects it.
   */
  public static EmployeeListPresenter newInstance(IEmployeeListMvpView rootView) {
    return new EmployeeListPresenter(rootView);
  }
}
