/*
 * Wraps a ScanCodeModule as a Factory of IScanCodeMvpView. get delegates to the static
 * provideIScanCodeMvpView, which calls the module and throws NullPointerException on a null
 * result. The factory caches nothing, so each get asks the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IScanCodeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanCodeModule_ProvideIScanCodeMvpViewFactory
        implements Factory<IScanCodeMvpView> {
  private final ScanCodeModule module;

  public ScanCodeModule_ProvideIScanCodeMvpViewFactory(ScanCodeModule module) {
    this.module = module;
  }

  @Override
  public IScanCodeMvpView get() {
    return provideIScanCodeMvpView(module);
  }

  public static ScanCodeModule_ProvideIScanCodeMvpViewFactory create(ScanCodeModule module) {
    return new ScanCodeModule_ProvideIScanCodeMvpViewFactory(module);
  }

  public static IScanCodeMvpView provideIScanCodeMvpView(ScanCodeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIScanCodeMvpView());
  }
}
