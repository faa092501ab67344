/*
 * Fills the API field of a city-selection presenter, through injectMembers using the stored
 * provider, or through the static injectMyApi, which the factory also uses.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCityPresenter_MembersInjector implements MembersInjector<ChooseCityPresenter> {
  private final Provider<MyApi> myApiProvider;

  public ChooseCityPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<ChooseCityPresenter> create(Provider<MyApi> myApiProvider) {
    return new ChooseCityPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(ChooseCityPresenter instance) {
    // The provider is asked again for every presenter injected.
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(ChooseCityPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
