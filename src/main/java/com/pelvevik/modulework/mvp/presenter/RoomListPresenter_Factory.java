/*
 * Builds RoomListPresenter instances for Dagger in two steps. The constructor receives the view,
 * and then the WorkApi field is filled through RoomListPresenter_MembersInjector, because the
 * presenter takes that dependency as a field rather than as a constructor argument.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IRoomListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomListPresenter_Factory implements Factory<RoomListPresenter> {
  private final Provider<IRoomListMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public RoomListPresenter_Factory(
      Provider<IRoomListMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public RoomListPresenter get() {
    // Each call asks both providers once and returns a new presenter. The field has to be set
    // before the presenter makes any request, since every request method calls workApi.
    RoomListPresenter instance = newInstance(rootViewProvider.get());
    RoomListPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static RoomListPresenter_Factory create(
      Provider<IRoomListMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new RoomListPresenter_Factory(rootViewProvider, workApiProvider);
  }

  public static RoomListPresenter newInstance(IRoomListMvpView rootView) {
    return new RoomListPresenter(rootView);
  }
}
