/*
 * Builds PayByQrCodePresenter instances for dependency injection: get() calls the constructor with
 * the current root view and then sets workApi through PayByQrCodePresenter_MembersInjector. Each
 * get() call therefore returns a new, fully injected presenter. The static create and newInstance
 * methods build the factory itself and a bare presenter without workApi.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IPayByQrCodeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayByQrCodePresenter_Factory implements Factory<PayByQrCodePresenter> {
  private final Provider<IPayByQrCodeMvpView> rootViewProvider;

  private final Provider<WorkApi> workApiProvider;

  public PayByQrCodePresenter_Factory(
      Provider<IPayByQrCodeMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public PayByQrCodePresenter get() {
    PayByQrCodePresenter instance = newInstance(rootViewProvider.get());
    // Field injection follows construction because workApi is a field rather than a constructor
    // argument.
    PayByQrCodePresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
    return instance;
  }

  public static PayByQrCodePresenter_Factory create(
      Provider<IPayByQrCodeMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
    return new PayByQrCodePresenter_Factory(rootViewProvider, workApiProvider);
  }

  public static PayByQrCodePresenter newInstance(IPayByQrCodeMvpView rootView) {
    return new PayByQrCodePresenter(rootView);
  }
}
