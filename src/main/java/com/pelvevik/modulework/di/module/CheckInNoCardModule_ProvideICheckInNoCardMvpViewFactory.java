/*
 * Adapts CheckInNoCardModule to Dagger's Factory interface for ICheckInNoCardMvpView; get() and
 * create() add nothing beyond forwarding to the module and building the factory.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.ICheckInNoCardMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInNoCardModule_ProvideICheckInNoCardMvpViewFactory implements Factory<ICheckInNoCardMvpView> {
  private final CheckInNoCardModule module;

  public CheckInNoCardModule_ProvideICheckInNoCardMvpViewFactory(CheckInNoCardModule module) {
    this.module = module;
  }

  @Override
  public ICheckInNoCardMvpView get() {
    return provideICheckInNoCardMvpView(module);
  }

  public static CheckInNoCardModule_ProvideICheckInNoCardMvpViewFactory create(
      CheckInNoCardModule module) {
    return new CheckInNoCardModule_ProvideICheckInNoCardMvpViewFactory(module);
  }

  // Null-checks what the module returns and throws NullPointerException on null; because the
  // module only returns its constructor argument, the outcome depends on that argument.
  public static ICheckInNoCardMvpView provideICheckInNoCardMvpView(CheckInNoCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideICheckInNoCardMvpView());
  }
}
