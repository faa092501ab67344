/*
 * Sets the myApi field of an already built MackCardTypePresenter. create wraps a Provider in an
 * injector. Each injectMembers call takes one MyApi from the provider and passes it to the static
 * injectMyApi, which assigns the package-visible field directly.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MackCardTypePresenter_MembersInjector implements MembersInjector<MackCardTypePresenter> {
  private final Provider<MyApi> myApiProvider;

  public MackCardTypePresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<MackCardTypePresenter> create(Provider<MyApi> myApiProvider) {
    return new MackCardTypePresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(MackCardTypePresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(MackCardTypePresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
