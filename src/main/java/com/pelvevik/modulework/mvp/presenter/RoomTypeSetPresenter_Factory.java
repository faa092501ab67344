/*
 * Builds RoomTypeSetPresenter objects for Dagger from two providers: the view provider feeds the
 * constructor, and the WorkApi provider then fills the workApi field through the members injector.
 * Each get call asks both providers again and creates a new presenter, so the providers' own scope
 * decides whether the view and the API are shared.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IRoomTypeSetMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomTypeSetPresenter_Factory implements Factory<RoomTypeSetPresenter> {
  private final Provider<IRoomTypeSetMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public RoomTypeSetPresenter_Factory(
      Provider<IRoomTypeSetMvpView> rootViewProvider,
      Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public RoomTypeSetPresenter get() {
    // Construction comes first and field injection second, so the constructor cannot use workApi.
    RoomTypeSetPresenter instance = newInstance(rootViewProvider.get());
    RoomTypeSetPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static RoomTypeSetPresenter_Factory create(
      Provider<IRoomTypeSetMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new RoomTypeSetPresenter_Factory(rootViewProvider, workApiProvider);
  }

  /**
   * Creates the presenter without setting workApi; a caller using this directly must inject the
   * field before any request method runs.
   */
  public static RoomTypeSetPresenter newInstance(IRoomTypeSetMvpView rootView) {
    return new RoomTypeSetPresenter(rootView);
  }
}
