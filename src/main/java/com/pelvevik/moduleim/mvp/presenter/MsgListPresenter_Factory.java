/*
 * Builds MsgListPresenter instances. get() constructs a presenter with the view from
 * rootViewProvider, then sets its imApi field from imApiProvider before returning it, so each call
 * yields a new, fully injected presenter. The static create and newInstance helpers build the
 * factory or a bare, uninjected presenter.
 */
package com.pelvevik.moduleim.mvp.presenter;

import com.pelvevik.moduleim.api.ImApi;
import com.pelvevik.moduleim.mvp.view.IMsgListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgListPresenter_Factory implements Factory<MsgListPresenter> {
  private final Provider<IMsgListMvpView> rootViewProvider;

  private final Provider<ImApi> imApiProvider;

  public MsgListPresenter_Factory(Provider<IMsgListMvpView> rootViewProvider,
      Provider<ImApi> imApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.imApiProvider = imApiProvider;
  }

  @Override
  public MsgListPresenter get() {
    MsgListPresenter instance = newInstance(rootViewProvider.get());
    // Field injection runs after construction, so imApi is still null inside the constructor and
    // is only usable once get() returns.
    MsgListPresenter_MembersInjector.injectImApi(instance, imApiProvider.get());
    return instance;
  }

  public static MsgListPresenter_Factory create(Provider<IMsgListMvpView> rootViewProvider,
      Provider<ImApi> imApiProvider) {
    return new MsgListPresenter_Factory(rootViewProvider, imApiProvider);
  }

  public static MsgListPresenter newInstance(IMsgListMvpView rootView) {
    return new MsgListPresenter(rootView);
  }
}
