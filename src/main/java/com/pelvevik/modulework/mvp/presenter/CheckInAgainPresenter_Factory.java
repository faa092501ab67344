/*
 * Builds CheckInAgainPresenter objects for Dagger. get() creates the presenter with the view taken
 * from rootViewProvider, then sets its workApi field from workApiProvider through the members
 * injector. Each get() call asks both providers again and returns a new presenter.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.ICheckInAgainMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInAgainPresenter_Factory implements Factory<CheckInAgainPresenter> {
  private final Provider<ICheckInAgainMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public CheckInAgainPresenter_Factory(
      Provider<ICheckInAgainMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public CheckInAgainPresenter get() {
    CheckInAgainPresenter instance = newInstance(rootViewProvider.get());
    // The constructor takes only the view, so workApi can be set only once the object exists.
    CheckInAgainPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static CheckInAgainPresenter_Factory create(
      Provider<ICheckInAgainMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new CheckInAgainPresenter_Factory(rootViewProvider, workApiProvider);
  }

  /**
   * Builds the presenter without setting workApi, so a caller using this directly must also call
   * injectWorkApi.
   */
  public static CheckInAgainPresenter newInstance(ICheckInAgainMvpView rootView) {
    return new CheckInAgainPresenter(rootView);
  }
}
