/*
 * Sets the package-visible myApi field of an InformationPresenter from a provider by assigning it
 * directly, which needs this class to share the presenter's package.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPresenter_MembersInjector
    implements MembersInjector<InformationPresenter> {
  private final Provider<MyApi> myApiProvider;

  public InformationPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<InformationPresenter> create(Provider<MyApi> myApiProvider) {
    return new InformationPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(InformationPresenter instance) {
    // Takes a fresh value from the provider on every injection.
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(InformationPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
