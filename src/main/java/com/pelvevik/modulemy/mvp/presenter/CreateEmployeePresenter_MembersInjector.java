/*
 * Sets the MyApi field of an existing CreateEmployeePresenter for Dagger. It works by direct
 * assignment, which is possible because the field is package-private and this class sits in the
 * same package.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEmployeePresenter_MembersInjector
  implements MembersInjector<CreateEmployeePresenter>
{
  private final Provider<MyApi> myApiProvider;

  public CreateEmployeePresenter_MembersInjector(Provider<MyApi> myApiProvider)
  {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<CreateEmployeePresenter> create(Provider<MyApi> myApiProvider)
  {
    return new CreateEmployeePresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(CreateEmployeePresenter presenter)
  {
    injectMyApi(presenter, this.myApiProvider.get());
  }

  /**
   * Shared by injectMembers and by the factory's get, so both paths assign the field the same way.
   */
  public static void injectMyApi(CreateEmployeePresenter presenter, MyApi myApi)
  {
    presenter.myApi = myApi;
  }
}
