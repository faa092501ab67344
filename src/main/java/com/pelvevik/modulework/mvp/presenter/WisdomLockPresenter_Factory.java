/*
 * Builds WisdomLockPresenter instances. get() creates a new presenter from the view provider
 * through the constructor, then sets workApi through the members injector. The field is therefore
 * filled only after construction. newInstance alone constructs the presenter and leaves workApi
 * unset. create() simply wraps the two providers.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IWisdomLockMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WisdomLockPresenter_Factory implements Factory<WisdomLockPresenter> {
  private final Provider<IWisdomLockMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public WisdomLockPresenter_Factory(
      Provider<IWisdomLockMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public WisdomLockPresenter get() {
    WisdomLockPresenter instance = newInstance(rootViewProvider.get());
    WisdomLockPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static WisdomLockPresenter_Factory create(
      Provider<IWisdomLockMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new WisdomLockPresenter_Factory(rootViewProvider, workApiProvider);
  }

  public static WisdomLockPresenter newInstance(IWisdomLockMvpView rootView) {
    return new WisdomLockPresenter(rootView);
  }
}
