/*
 * Builds CreateRecordPresenter instances for Dagger. It creates the presenter from the provided
 * view and then sets its MyApi field through the members injector.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ICreateRecordMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRecordPresenter_Factory
  implements Factory<CreateRecordPresenter>
{
  private final Provider<ICreateRecordMvpView> rootViewProvider;
  private final Provider<MyApi> myApiProvider;

  public CreateRecordPresenter_Factory(Provider<ICreateRecordMvpView> rootViewProvider, Provider<MyApi> myApiProvider)
  {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CreateRecordPresenter get()
  {
    // The constructor runs first, and the MyApi field is assigned afterwards. Each get() call
    // returns a new presenter built from fresh provider values.
    CreateRecordPresenter presenter = newInstance(this.rootViewProvider.get());
    CreateRecordPresenter_MembersInjector.injectMyApi(presenter, this.myApiProvider.get());
    return presenter;
  }

  public static CreateRecordPresenter_Factory create(Provider<ICreateRecordMvpView> rootViewProvider, Provider<MyApi> myApiProvider)
  {
    return new CreateRecordPresenter_Factory(rootViewProvider, myApiProvider);
  }

  /**
   * Only the view is passed in, so myApi remains null until injectMyApi is called on the result.
   */
  public static CreateRecordPresenter newInstance(ICreateRecordMvpView view)
  {
    return new CreateRecordPresenter(view);
  }
}
