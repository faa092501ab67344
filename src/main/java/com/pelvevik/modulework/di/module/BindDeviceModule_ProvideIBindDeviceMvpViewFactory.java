/*
 * Wraps a BindDeviceModule as a Factory for IBindDeviceMvpView; create() and the public
 * constructor are equivalent, and get() simply forwards to the static provider method.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IBindDeviceMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindDeviceModule_ProvideIBindDeviceMvpViewFactory implements Factory<IBindDeviceMvpView> {
  private final BindDeviceModule module;

  public BindDeviceModule_ProvideIBindDeviceMvpViewFactory(BindDeviceModule module) {
    this.module = module;
  }

  @Override
  public IBindDeviceMvpView get() {
    return provideIBindDeviceMvpView(module);
  }

  public static BindDeviceModule_ProvideIBindDeviceMvpViewFactory create(BindDeviceModule module) {
    return new BindDeviceModule_ProvideIBindDeviceMvpViewFactory(module);
  }

  // Calls the module each time and throws NullPointerException when it returns null, so a module
  // built with a null view fails here.
  public static IBindDeviceMvpView provideIBindDeviceMvpView(BindDeviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIBindDeviceMvpView());
  }
}
