/*
 * Fills the injected imApi field of an existing MsgSystemListPresenter. injectMembers fetches a
 * value from its provider, and the static injectImApi is the single write path, also used by
 * MsgSystemListPresenter_Factory.
 */
package com.pelvevik.moduleim.mvp.presenter;

import com.pelvevik.moduleim.api.ImApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgSystemListPresenter_MembersInjector implements MembersInjector<MsgSystemListPresenter> {
  private final Provider<ImApi> imApiProvider;

  public MsgSystemListPresenter_MembersInjector(Provider<ImApi> imApiProvider) {
    this.imApiProvider = imApiProvider;
  }

  public static MembersInjector<MsgSystemListPresenter> create(Provider<ImApi> imApiProvider) {
    return new MsgSystemListPresenter_MembersInjector(imApiProvider);
  }

  @Override
  public void injectMembers(MsgSystemListPresenter instance) {
    injectImApi(instance, imApiProvider.get());
  }

  public static void injectImApi(MsgSystemListPresenter instance, ImApi imApi) {
    // Assigns the package-private field directly, so this class must stay in the presenter's
    // package.
    instance.imApi = imApi;
  }
}
