/*
 * Sets the myApi field of an already built RecordListPresenter. Each injectMembers call takes one
 * MyApi from the provider and passes it to the static injectMyApi. The factory also calls
 * injectMyApi directly, after constructing the presenter.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordListPresenter_MembersInjector implements MembersInjector<RecordListPresenter> {
  private final Provider<MyApi> myApiProvider;

  public RecordListPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<RecordListPresenter> create(Provider<MyApi> myApiProvider) {
    return new RecordListPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(RecordListPresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(RecordListPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
