/*
 * Assigns myApi on an already built SomeKeyDetailPresenter. injectMembers reads the stored
 * provider, while the static injectMyApi takes the value directly and is the one the factory
 * calls.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SomeKeyDetailPresenter_MembersInjector
    implements MembersInjector<SomeKeyDetailPresenter> {
  private final Provider<MyApi> myApiProvider;

  public SomeKeyDetailPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<SomeKeyDetailPresenter> create(Provider<MyApi> myApiProvider) {
    return new SomeKeyDetailPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(SomeKeyDetailPresenter instance) {
    injectMyApi(instance, myApiProvider.get());
  }

  /**
   * Direct assignment works because myApi is package-visible and this class shares its package.
   */
  public static void injectMyApi(SomeKeyDetailPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
