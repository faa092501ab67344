/*
 * Adapts AuthorizedPersonnelModule to Dagger's Factory interface. create() wraps a module, and
 * get() delegates to the static provide method, which calls the module's provider and rejects
 * null. On its own, each get() asks the module again; a component can wrap this factory in
 * DoubleCheck to cache the first result.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IAuthorizedPersonnelMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizedPersonnelModule_ProvideIAuthorizedPersonnelMvpViewFactory
    implements Factory<IAuthorizedPersonnelMvpView> {
  private final AuthorizedPersonnelModule module;

  public AuthorizedPersonnelModule_ProvideIAuthorizedPersonnelMvpViewFactory(
      AuthorizedPersonnelModule module) {
    this.module = module;
  }

  @Override
  public IAuthorizedPersonnelMvpView get() {
    return provideIAuthorizedPersonnelMvpView(module);
  }

  public static AuthorizedPersonnelModule_ProvideIAuthorizedPersonnelMvpViewFactory create(
      AuthorizedPersonnelModule module) {
    return new AuthorizedPersonnelModule_ProvideIAuthorizedPersonnelMvpViewFactory(module);
  }

  public static IAuthorizedPersonnelMvpView provideIAuthorizedPersonnelMvpView(
      AuthorizedPersonnelModule instance) {
    // Throws NullPointerException when the module holds a null view, so the problem surfaces
    // during injection instead of later in the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIAuthorizedPersonnelMvpView());
  }
}
