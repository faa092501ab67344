/*
 * Sets the myApi field of an already built ScanCodePresenter. Each injectMembers call takes one
 * MyApi from the provider and passes it to the static injectMyApi. The factory also calls
 * injectMyApi directly, after constructing the presenter.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodePresenter_MembersInjector implements MembersInjector<ScanCodePresenter> {
  private final Provider<MyApi> myApiProvider;

  public ScanCodePresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<ScanCodePresenter> create(Provider<MyApi> myApiProvider) {
    return new ScanCodePresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(ScanCodePresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(ScanCodePresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
