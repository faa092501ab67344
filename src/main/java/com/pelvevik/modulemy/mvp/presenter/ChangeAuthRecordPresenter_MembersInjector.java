/*
 * Sets the API field of a change-record presenter, either from a stored provider through
 * injectMembers or directly through the static injectMyApi. The assignment works only because the
 * field is not private and this class is in the same package.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAuthRecordPresenter_MembersInjector implements MembersInjector<ChangeAuthRecordPresenter> {
  private final Provider<MyApi> myApiProvider;

  public ChangeAuthRecordPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
    this.myApiProvider = myApiProvider;
  }

  public static MembersInjector<ChangeAuthRecordPresenter> create(Provider<MyApi> myApiProvider) {
    return new ChangeAuthRecordPresenter_MembersInjector(myApiProvider);
  }

  @Override
  public void injectMembers(ChangeAuthRecordPresenter instance) {
    // Calls the provider on every injection, so each presenter receives whatever the provider
    // yields at that moment.
    injectMyApi(instance, myApiProvider.get());
  }

  public static void injectMyApi(ChangeAuthRecordPresenter instance, MyApi myApi) {
    instance.myApi = myApi;
  }
}
