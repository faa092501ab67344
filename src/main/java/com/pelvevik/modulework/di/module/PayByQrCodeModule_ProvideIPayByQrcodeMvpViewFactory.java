/*
 * Adapts PayByQrCodeModule to Dagger's Factory interface. Each get() passes the stored module to
 * the static provideIPayByQrcodeMvpView, which asks the module for its view and throws instead of
 * returning null; the static helper can also be called directly without a factory instance.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IPayByQrCodeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayByQrCodeModule_ProvideIPayByQrcodeMvpViewFactory
    implements Factory<IPayByQrCodeMvpView> {
  private final PayByQrCodeModule module;

  public PayByQrCodeModule_ProvideIPayByQrcodeMvpViewFactory(PayByQrCodeModule module) {
    this.module = module;
  }

  @Override
  public IPayByQrCodeMvpView get() {
    return provideIPayByQrcodeMvpView(module);
  }

  public static PayByQrCodeModule_ProvideIPayByQrcodeMvpViewFactory create(
      PayByQrCodeModule module) {
    return new PayByQrCodeModule_ProvideIPayByQrcodeMvpViewFactory(module);
  }

  public static IPayByQrCodeMvpView provideIPayByQrcodeMvpView(PayByQrCodeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPayByQrcodeMvpView());
  }
}
