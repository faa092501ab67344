/*
 * Sets the injected myApi field on an EmployeeEditPresenter that already exists. injectMembers
 * takes a value from the provider, while the static injectMyApi lets the factory pass in a value
 * it already holds.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeEditPresenter_MembersInjector
    implements MembersInjector<EmployeeEditPresenter> {
  private final Provider<MyApi> myApiProvider;

  public EmployeeEditPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<EmployeeEditPresenter> create(Provider<MyApi> myApiProvider) {
    return new EmployeeEditPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(EmployeeEditPresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(EmployeeEditPresenter instance, MyApi myApi) {
    // Works because myApi is package-private and this class is in the same package.
    instance.myApi = myApi;
  }
}
