/*
 * Sets the package-visible myApi field of an EmployeeListPresenter from a provider by assigning it
 * directly, which needs this class to share the presenter's package.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeListPresenter_MembersInjector
    implements MembersInjector<EmployeeListPresenter> {
  private final Provider<MyApi> myApiProvider;

  public EmployeeListPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<EmployeeListPresenter> create(Provider<MyApi> myApiProvider) {
    return new EmployeeListPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(EmployeeListPresenter instance) {
    // Takes a fresh value from the provider on every injection.
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(EmployeeListPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
