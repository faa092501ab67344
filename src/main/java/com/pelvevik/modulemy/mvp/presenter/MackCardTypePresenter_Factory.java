/*
 * Dagger factory that builds a MackCardTypePresenter. It passes the view provider's value to the
 * constructor, then sets myApi through the matching members injector. Each get() call creates a
 * new presenter and asks both providers again.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IMackCardTypeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MackCardTypePresenter_Factory implements Factory<MackCardTypePresenter> {
  private final Provider<IMackCardTypeMvpView> rootViewProvider;

  private final Provider<MyApi> myApiProvider;

  public MackCardTypePresenter_Factory(
      Provider<IMackCardTypeMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MackCardTypePresenter get() {
    MackCardTypePresenter instance = newInstance(rootViewProvider.get());
    MackCardTypePresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
    return instance;
  }

  public static MackCardTypePresenter_Factory create(
      Provider<IMackCardTypeMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
    return new MackCardTypePresenter_Factory(rootViewProvider, myApiProvider);
  }

  /**
   * Calls only the constructor, so myApi stays null on the returned presenter until something
   * injects it.
   */
  public static MackCardTypePresenter newInstance(IMackCardTypeMvpView rootView) {
    return new MackCardTypePresenter(rootView);
  }
}
