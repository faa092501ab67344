/*
 * Dagger factory that builds an InformationPresenter. It passes the view provider's value to the
 * constructor, then sets myApi through the members injector. Each get() call yields a new
 * presenter and asks both providers again.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IInformationMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<IInformationMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public InformationPresenter_Factory(
      Provider<IInformationMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public InformationPresenter get() {
    InformationPresenter instance = newInstance(rootViewProvider.get());
    InformationPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static InformationPresenter_Factory create(
      Provider<IInformationMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new InformationPresenter_Factory(rootViewProvider, myApiProvider);
  }

  /**
   * Calls only the constructor, so myApi stays null on the returned presenter until something
   * injects it.
   */
  public static InformationPresenter newInstance(IInformationMvpView rootView) {
    return new InformationPresenter(rootView);
  }
}
