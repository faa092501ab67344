/*
 * Builds AccreditCodePresenter instances in two steps. First the constructor is called with the
 * view from rootViewProvider. Then WorkApi is set through the members injector. Each get() asks
 * both providers again and returns a new presenter.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IAccreditCodeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccreditCodePresenter_Factory implements Factory<AccreditCodePresenter> {
  private final Provider<IAccreditCodeMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public AccreditCodePresenter_Factory(
      Provider<IAccreditCodeMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public AccreditCodePresenter get() {
    AccreditCodePresenter instance = newInstance(rootViewProvider.get());
    // Has to run after construction because the constructor takes only the view. Without it,
    // workApi would stay null and getErcode would fail.
    AccreditCodePresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static AccreditCodePresenter_Factory create(
      Provider<IAccreditCodeMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new AccreditCodePresenter_Factory(rootViewProvider, workApiProvider);
  }

  public static AccreditCodePresenter newInstance(IAccreditCodeMvpView rootView) {
    return new AccreditCodePresenter(rootView);
  }
}
