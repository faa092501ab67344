/*
 * Creates an OpenDoorRoomPresenter on each get(): it takes a view from rootViewProvider, calls the
 * constructor, then sets appApi through OpenDoorRoomPresenter_MembersInjector with a value from
 * appApiProvider. create() only stores the two providers, and newInstance builds a presenter
 * without injecting its field.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.mvp.view.IOpenDoorRoomMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenDoorRoomPresenter_Factory implements Factory<OpenDoorRoomPresenter> {
  private final Provider<IOpenDoorRoomMvpView> rootViewProvider;

  private final Provider<AppApi> appApiProvider;

  public OpenDoorRoomPresenter_Factory(
      Provider<IOpenDoorRoomMvpView> rootViewProvider, Provider<AppApi> appApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public OpenDoorRoomPresenter get() {
    // The constructor runs first, so appApi is unset until the following line injects it.
    OpenDoorRoomPresenter instance = newInstance(rootViewProvider.get());
    OpenDoorRoomPresenter_MembersInjector.injectAppApi(instance, appApiProvider.get());
    return instance;
  }

  public static OpenDoorRoomPresenter_Factory create(
      Provider<IOpenDoorRoomMvpView> rootViewProvider, Provider<AppApi> appApiProvider) {
    return new OpenDoorRoomPresenter_Factory(rootViewProvider, appApiProvider);
  }

  public static OpenDoorRoomPresenter newInstance(IOpenDoorRoomMvpView rootView) {
    return new OpenDoorRoomPresenter(rootView);
  }
}
