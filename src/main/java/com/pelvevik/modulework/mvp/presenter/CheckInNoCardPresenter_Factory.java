/*
 * Builds CheckInNoCardPresenter for injection in two steps: get() constructs it with the view from
 * rootViewProvider, then sets workApi through the members injector. Each get() returns a new
 * presenter with fresh values from both providers.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.ICheckInNoCardMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInNoCardPresenter_Factory implements Factory<CheckInNoCardPresenter> {
  private final Provider<ICheckInNoCardMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public CheckInNoCardPresenter_Factory(Provider<ICheckInNoCardMvpView> rootViewProvider,
      Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public CheckInNoCardPresenter get() {
    // The presenter is usable only after the next line, because the constructor does not receive
    // workApi.
    CheckInNoCardPresenter instance = newInstance(rootViewProvider.get());
    CheckInNoCardPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static CheckInNoCardPresenter_Factory create(
      Provider<ICheckInNoCardMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new CheckInNoCardPresenter_Factory(rootViewProvider, workApiProvider);
  }

  /**
   * Calls only the constructor and leaves workApi null.
   */
  public static CheckInNoCardPresenter newInstance(ICheckInNoCardMvpView rootView) {
    return new CheckInNoCardPresenter(rootView);
  }
}
