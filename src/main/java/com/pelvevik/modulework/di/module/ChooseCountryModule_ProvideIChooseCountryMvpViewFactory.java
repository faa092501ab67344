/*
 * Supplies IChooseCountryMvpView from a ChooseCountryModule held since construction; get() keeps
 * no state of its own and re-asks the module each call.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.IChooseCountryMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseCountryModule_ProvideIChooseCountryMvpViewFactory implements Factory<IChooseCountryMvpView> {
  private final ChooseCountryModule module;

  public ChooseCountryModule_ProvideIChooseCountryMvpViewFactory(ChooseCountryModule module) {
    this.module = module;
  }

  @Override
  public IChooseCountryMvpView get() {
    return provideIChooseCountryMvpView(module);
  }

  public static ChooseCountryModule_ProvideIChooseCountryMvpViewFactory create(
      ChooseCountryModule module) {
    return new ChooseCountryModule_ProvideIChooseCountryMvpViewFactory(module);
  }

  // Usable without a factory instance; throws NullPointerException when the module's view is null,
  // otherwise returns exactly the object the module holds.
  public static IChooseCountryMvpView provideIChooseCountryMvpView(ChooseCountryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIChooseCountryMvpView());
  }
}
