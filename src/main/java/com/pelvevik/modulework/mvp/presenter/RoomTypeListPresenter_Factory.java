/*
 * Builds RoomTypeListPresenter objects for Dagger from two providers: the view provider feeds the
 * constructor, and the WorkApi provider then fills the workApi field through the members injector.
 * Each get call asks both providers again and creates a new presenter, so the providers' own scope
 * decides whether the view and the API are shared between presenters.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IRoomTypeListMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomTypeListPresenter_Factory implements Factory<RoomTypeListPresenter> {
  private final Provider<IRoomTypeListMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public RoomTypeListPresenter_Factory(
      Provider<IRoomTypeListMvpView> rootViewProvider,
      Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public RoomTypeListPresenter get() {
    // The constructor runs first and the field is set afterwards, so workApi is still null while
    // the constructor runs.
    RoomTypeListPresenter instance = newInstance(rootViewProvider.get());
    RoomTypeListPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static RoomTypeListPresenter_Factory create(
      Provider<IRoomTypeListMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new RoomTypeListPresenter_Factory(rootViewProvider, workApiProvider);
  }

  /**
   * Builds the presenter without setting workApi; a caller that uses this directly must inject the
   * field itself.
   */
  public static RoomTypeListPresenter newInstance(IRoomTypeListMvpView rootView) {
    return new RoomTypeListPresenter(rootView);
  }
}
