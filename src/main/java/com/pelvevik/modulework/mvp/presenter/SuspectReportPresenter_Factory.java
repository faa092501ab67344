/*
 * Builds SuspectReportPresenter objects for Dagger. The view provider supplies the constructor
 * argument, and the WorkApi provider then fills the workApi field through the members injector.
 * Every get call asks both providers again and returns a new presenter, so sharing of the view or
 * the API depends only on how those providers are scoped.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.ISuspectReportMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuspectReportPresenter_Factory implements Factory<SuspectReportPresenter> {
  private final Provider<ISuspectReportMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public SuspectReportPresenter_Factory(
      Provider<ISuspectReportMvpView> rootViewProvider,
      Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public SuspectReportPresenter get() {
    // The constructor runs before field injection, so workApi is null during construction.
    SuspectReportPresenter instance = newInstance(rootViewProvider.get());
    SuspectReportPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static SuspectReportPresenter_Factory create(
      Provider<ISuspectReportMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new SuspectReportPresenter_Factory(rootViewProvider, workApiProvider);
  }

  /**
   * Builds the presenter without setting workApi; a direct caller must inject the field before
   * submitting.
   */
  public static SuspectReportPresenter newInstance(ISuspectReportMvpView rootView) {
    return new SuspectReportPresenter(rootView);
  }
}
