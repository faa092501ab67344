/*
 * Makes ChooseTimeModule's view available as a Factory<IChooseTimeMvpView>, forwarding each get()
 * to the static provider method with the stored module.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IChooseTimeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseTimeModule_ProvideIChooseTimeMvpViewFactory implements Factory<IChooseTimeMvpView> {
  private final ChooseTimeModule module;

  public ChooseTimeModule_ProvideIChooseTimeMvpViewFactory(ChooseTimeModule module) {
    this.module = module;
  }

  @Override
  public IChooseTimeMvpView get() {
    return provideIChooseTimeMvpView(module);
  }

  public static ChooseTimeModule_ProvideIChooseTimeMvpViewFactory create(ChooseTimeModule module) {
    return new ChooseTimeModule_ProvideIChooseTimeMvpViewFactory(module);
  }

  // Returns the module's stored view unchanged, or throws NullPointerException if that view is
  // null; any one-instance behaviour must come from a wrapper.
  public static IChooseTimeMvpView provideIChooseTimeMvpView(ChooseTimeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIChooseTimeMvpView());
  }
}
