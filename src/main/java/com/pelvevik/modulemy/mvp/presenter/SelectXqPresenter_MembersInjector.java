/*
 * Sets the package-visible myApi field of an existing SelectXqPresenter. injectMembers takes the
 * value from the stored provider, while the static injectMyApi, which the factory calls, takes it
 * directly.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectXqPresenter_MembersInjector implements MembersInjector<SelectXqPresenter> {
  private final Provider<MyApi> myApiProvider;

  public SelectXqPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<SelectXqPresenter> create(Provider<MyApi> myApiProvider) {
    return new SelectXqPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(SelectXqPresenter instance) {
    // The provider is queried again on every injection.
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(SelectXqPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
