/*
 * Sets the myApi field of an already built RecordNoticePresenter. Each injectMembers call pulls
 * one MyApi from the provider and hands it to the static injectMyApi. The factory also calls
 * injectMyApi directly, after constructing the presenter.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordNoticePresenter_MembersInjector implements MembersInjector<RecordNoticePresenter> {
  private final Provider<MyApi> myApiProvider;

  public RecordNoticePresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<RecordNoticePresenter> create(Provider<MyApi> myApiProvider) {
    return new RecordNoticePresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(RecordNoticePresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(RecordNoticePresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
