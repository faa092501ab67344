/*
 * Fills the injected imApi field of an existing MsgListPresenter. injectMembers fetches a value
 * from its provider, and the static injectImApi is the single write path, also used by
 * MsgListPresenter_Factory.
 */
package com.pelvevik.moduleim.mvp.presenter;

import com.pelvevik.moduleim.api.ImApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListPresenter_MembersInjector implements MembersInjector<MsgListPresenter> {
  private final Provider<ImApi> imApiProvider;

  public MsgListPresenter_MembersInjector(Provider<ImApi> imApiProvider) {
    this.imApiProvider = imApiProvider;
  }

  public static MembersInjector<MsgListPresenter> create(Provider<ImApi> imApiProvider) {
    return new MsgListPresenter_MembersInjector(imApiProvider);
  }

  @Override
  public void injectMembers(MsgListPresenter instance) {
    injectImApi(instance, imApiProvider.get());
  }

  public static void injectImApi(MsgListPresenter instance, ImApi imApi) {
    // Assigns the package-private field directly, which requires this class to share the
    // presenter's package.
    instance.imApi = imApi;
  }
}
