/*
 * Sets the injected myApi field on an EmployeeDetailPresenter that already exists. injectMembers
 * takes a value from the provider, while the static injectMyApi lets the factory pass in a value
 * it already holds.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeDetailPresenter_MembersInjector
    implements MembersInjector<EmployeeDetailPresenter> {
  private final Provider<MyApi> myApiProvider;

  public EmployeeDetailPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<EmployeeDetailPresenter> create(Provider<MyApi> myApiProvider) {
    return new EmployeeDetailPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(EmployeeDetailPresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(EmployeeDetailPresenter instance, MyApi myApi) {
    // Possible only because myApi is package-private and this class is in the same package.
    instance.myApi = myApi;
  }
}
