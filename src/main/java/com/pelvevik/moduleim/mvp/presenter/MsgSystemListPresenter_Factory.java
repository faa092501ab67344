/*
 * Builds MsgSystemListPresenter instances. get() constructs a presenter with the view from
 * rootViewProvider, then assigns imApi from imApiProvider before returning it, producing a new
 * presenter on every call. The static create and newInstance helpers let callers build the factory
 * itself, or a presenter that has no imApi set.
 */
package com.pelvevik.moduleim.mvp.presenter;

import com.pelvevik.moduleim.api.ImApi;
import com.pelvevik.moduleim.mvp.view.IMsgSystemListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgSystemListPresenter_Factory implements Factory<MsgSystemListPresenter> {
  private final Provider<IMsgSystemListMvpView> rootViewProvider;

  private final Provider<ImApi> imApiProvider;

  public MsgSystemListPresenter_Factory(Provider<IMsgSystemListMvpView> rootViewProvider,
      Provider<ImApi> imApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.imApiProvider = imApiProvider;
  }

  @Override
  public MsgSystemListPresenter get() {
    MsgSystemListPresenter instance = newInstance(rootViewProvider.get());
    // imApi is injected after construction, so it is null during the constructor and is only
    // usable once get() has returned the instance.
    MsgSystemListPresenter_MembersInjector.injectImApi(instance, imApiProvider.get());
    return instance;
  }

  public static MsgSystemListPresenter_Factory create(
      Provider<IMsgSystemListMvpView> rootViewProvider, Provider<ImApi> imApiProvider) {
    return new MsgSystemListPresenter_Factory(rootViewProvider, imApiProvider);
  }

  public static MsgSystemListPresenter newInstance(IMsgSystemListMvpView rootView) {
    return new MsgSystemListPresenter(rootView);
  }
}
