/*
 * Builds CreateRecordAttrPresenter instances for Dagger. It constructs the presenter from the
 * provided view and then assigns the MyApi field through the members injector.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ICreateRecordAttrMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRecordAttrPresenter_Factory
  implements Factory<CreateRecordAttrPresenter>
{
  private final Provider<ICreateRecordAttrMvpView> rootViewProvider;
  private final Provider<MyApi> myApiProvider;

  public CreateRecordAttrPresenter_Factory(Provider<ICreateRecordAttrMvpView> rootViewProvider, Provider<MyApi> myApiProvider)
  {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CreateRecordAttrPresenter get()
  {
    // The presenter must exist before injectMyApi can set its field. Every call pulls fresh values
    // from both providers and returns a new presenter.
    CreateRecordAttrPresenter presenter = newInstance(this.rootViewProvider.get());
    CreateRecordAttrPresenter_MembersInjector.injectMyApi(presenter, this.myApiProvider.get());
    return presenter;
  }

  public static CreateRecordAttrPresenter_Factory create(Provider<ICreateRecordAttrMvpView> rootViewProvider, Provider<MyApi> myApiProvider)
  {
    return new CreateRecordAttrPresenter_Factory(rootViewProvider, myApiProvider);
  }

  /**
   * Supplies only the view, so the returned presenter's myApi stays null until it is injected.
   */
  public static CreateRecordAttrPresenter newInstance(ICreateRecordAttrMvpView view)
  {
    return new CreateRecordAttrPresenter(view);
  }
}
