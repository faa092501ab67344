/*
 * Builds CheckInCreatePresenter objects for Dagger. get() creates the presenter with the view from
 * rootViewProvider, then sets its workApi field from workApiProvider through
 * CheckInCreatePresenter_MembersInjector. Each call to get() asks both providers again and returns
 * a new presenter.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.ICheckInCreateMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInCreatePresenter_Factory implements Factory<CheckInCreatePresenter> {
  private final Provider<ICheckInCreateMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public CheckInCreatePresenter_Factory(
      Provider<ICheckInCreateMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public CheckInCreatePresenter get() {
    CheckInCreatePresenter instance = newInstance(rootViewProvider.get());
    // The field can be set only after the constructor has run, because the constructor takes only
    // the view.
    CheckInCreatePresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static CheckInCreatePresenter_Factory create(
      Provider<ICheckInCreateMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new CheckInCreatePresenter_Factory(rootViewProvider, workApiProvider);
  }

  /**
   * Leaves workApi unset; any request method used before injectWorkApi would have no api to call.
   */
  public static CheckInCreatePresenter newInstance(ICheckInCreateMvpView rootView) {
    return new CheckInCreatePresenter(rootView);
  }
}
