/*
 * Creates an OpenDoorInfoPresenter on each get(): it takes a view from rootViewProvider, calls the
 * constructor, then sets appApi through OpenDoorInfoPresenter_MembersInjector with a value from
 * appApiProvider. create() only stores the two providers, and newInstance builds a presenter
 * without injecting its field.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.mvp.view.IOpenDoorInfoMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenDoorInfoPresenter_Factory implements Factory<OpenDoorInfoPresenter> {
  private final Provider<IOpenDoorInfoMvpView> rootViewProvider;

  private final Provider<AppApi> appApiProvider;

  public OpenDoorInfoPresenter_Factory(
      Provider<IOpenDoorInfoMvpView> rootViewProvider, Provider<AppApi> appApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public OpenDoorInfoPresenter get() {
    // The constructor runs first, so appApi is unset until the following line injects it.
    OpenDoorInfoPresenter instance = newInstance(rootViewProvider.get());
    OpenDoorInfoPresenter_MembersInjector.injectAppApi(instance, appApiProvider.get());
    return instance;
  }

  public static OpenDoorInfoPresenter_Factory create(
      Provider<IOpenDoorInfoMvpView> rootViewProvider, Provider<AppApi> appApiProvider) {
    return new OpenDoorInfoPresenter_Factory(rootViewProvider, appApiProvider);
  }

  public static OpenDoorInfoPresenter newInstance(IOpenDoorInfoMvpView rootView) {
    return new OpenDoorInfoPresenter(rootView);
  }
}
