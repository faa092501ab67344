/*
 * Gives Dagger access to the IMyDeviceMvpView held by a MyDeviceModule. get() forwards to the
 * static method, which reads the view and checks it is not null.
 */
package com.pelvevik.moduleequ.di.module;

import com.pelvevik.moduleequ.mvp.view.IMyDeviceMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDeviceModule_ProvideIMyDeviceMvpViewFactory implements Factory<IMyDeviceMvpView> {
  private final MyDeviceModule module;

  public MyDeviceModule_ProvideIMyDeviceMvpViewFactory(MyDeviceModule module) {
    this.module = module;
  }

  @Override
  public IMyDeviceMvpView get() {
    return provideIMyDeviceMvpView(module);
  }

  public static MyDeviceModule_ProvideIMyDeviceMvpViewFactory create(MyDeviceModule module) {
    return new MyDeviceModule_ProvideIMyDeviceMvpViewFactory(module);
  }

  public static IMyDeviceMvpView provideIMyDeviceMvpView(MyDeviceModule module) {
    // A missing view fails here with a NullPointerException instead of reaching the screen.
    return Preconditions.checkNotNullFromProvides(module.provideIMyDeviceMvpView());
  }
}
