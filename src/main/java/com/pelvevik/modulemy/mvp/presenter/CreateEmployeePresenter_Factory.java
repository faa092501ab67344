/*
 * Builds CreateEmployeePresenter instances for Dagger. It holds providers for the view and for
 * MyApi, creates the presenter through its constructor, and then sets the MyApi field through the
 * members injector.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ICreateEmployeeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEmployeePresenter_Factory
  implements Factory<CreateEmployeePresenter>
{
  private final Provider<ICreateEmployeeMvpView> rootViewProvider;
  private final Provider<MyApi> myApiProvider;

  public CreateEmployeePresenter_Factory(Provider<ICreateEmployeeMvpView> rootViewProvider, Provider<MyApi> myApiProvider)
  {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CreateEmployeePresenter get()
  {
    // Construction has to come first, since myApi is a field set only after the object exists.
    // Each get() call asks both providers again and returns a new presenter.
    CreateEmployeePresenter presenter = newInstance(this.rootViewProvider.get());
    CreateEmployeePresenter_MembersInjector.injectMyApi(presenter, this.myApiProvider.get());
    return presenter;
  }

  public static CreateEmployeePresenter_Factory create(Provider<ICreateEmployeeMvpView> rootViewProvider, Provider<MyApi> myApiProvider)
  {
    return new CreateEmployeePresenter_Factory(rootViewProvider, myApiProvider);
  }

  /**
   * Only the view is supplied here. A presenter made this way has a null myApi until injectMyApi
   * is called.
   */
  public static CreateEmployeePresenter newInstance(ICreateEmployeeMvpView view)
  {
    return new CreateEmployeePresenter(view);
  }
}
