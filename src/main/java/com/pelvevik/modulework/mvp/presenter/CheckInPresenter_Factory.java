/*
 * Builds CheckInPresenter instances for Dagger. get() constructs one with the view from
 * rootViewProvider, then sets its workApi field through CheckInPresenter_MembersInjector. Each
 * get() call creates a new presenter and asks both providers again.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.ICheckInMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInPresenter_Factory implements Factory<CheckInPresenter> {
  private final Provider<ICheckInMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public CheckInPresenter_Factory(
      Provider<ICheckInMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public CheckInPresenter get() {
    // The presenter must be constructed first, because workApi is a field and can only be set on
    // the finished instance.
    CheckInPresenter instance = newInstance(rootViewProvider.get());
    CheckInPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static CheckInPresenter_Factory create(
      Provider<ICheckInMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new CheckInPresenter_Factory(rootViewProvider, workApiProvider);
  }

  public static CheckInPresenter newInstance(ICheckInMvpView rootView) {
    return new CheckInPresenter(rootView);
  }
}
