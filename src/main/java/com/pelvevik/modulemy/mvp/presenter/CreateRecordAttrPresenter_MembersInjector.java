/*
 * Assigns MyApi into an existing CreateRecordAttrPresenter for Dagger. It writes the field
 * directly, which works because the field is package-private and this class shares its package.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRecordAttrPresenter_MembersInjector
  implements MembersInjector<CreateRecordAttrPresenter>
{
  private final Provider<MyApi> myApiProvider;

  public CreateRecordAttrPresenter_MembersInjector(Provider<MyApi> myApiProvider)
  {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<CreateRecordAttrPresenter> create(Provider<MyApi> myApiProvider)
  {
    return new CreateRecordAttrPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(CreateRecordAttrPresenter presenter)
  {
    injectMyApi(presenter, this.myApiProvider.get());
  }

  /**
   * The factory's get uses this static method, and so does injectMembers, so both paths set the
   * field identically.
   */
  public static void injectMyApi(CreateRecordAttrPresenter presenter, MyApi myApi)
  {
    presenter.myApi = myApi;
  }
}
