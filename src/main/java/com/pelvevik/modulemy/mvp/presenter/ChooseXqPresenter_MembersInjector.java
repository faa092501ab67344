/*
 * Sets the API field of an area-selection presenter, either from the provider stored here through
 * injectMembers or directly through the static injectMyApi, which the factory calls.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseXqPresenter_MembersInjector implements MembersInjector<ChooseXqPresenter> {
  private final Provider<MyApi> myApiProvider;

  public ChooseXqPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<ChooseXqPresenter> create(Provider<MyApi> myApiProvider) {
    return new ChooseXqPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(ChooseXqPresenter instance) {
    // Each injection takes a fresh value from the provider.
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(ChooseXqPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
