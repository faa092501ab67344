/*
 * Sets the MyApi field of an existing CreateRecordPresenter for Dagger. It assigns the field
 * directly, which the package-private field and this class's shared package allow.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRecordPresenter_MembersInjector
  implements MembersInjector<CreateRecordPresenter>
{
  private final Provider<MyApi> myApiProvider;

  public CreateRecordPresenter_MembersInjector(Provider<MyApi> myApiProvider)
  {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<CreateRecordPresenter> create(Provider<MyApi> myApiProvider)
  {
    return new CreateRecordPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(CreateRecordPresenter presenter)
  {
    injectMyApi(presenter, this.myApiProvider.get());
  }

  /**
   * Used both by injectMembers and by the factory's get, so either path assigns the field the same
   * way.
   */
  public static void injectMyApi(CreateRecordPresenter presenter, MyApi myApi)
  {
    presenter.myApi = myApi;
  }
}
