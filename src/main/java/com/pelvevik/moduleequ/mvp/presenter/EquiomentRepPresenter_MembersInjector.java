/*
 * Fills the equApi field of an existing EquiomentRepPresenter. injectMembers calls the provider
 * each time it runs, and injectEquApi is the static form that the factory uses right after
 * construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquiomentRepPresenter_MembersInjector
    implements MembersInjector<EquiomentRepPresenter> {
  private final Provider<EquApi> equApiProvider;

  public EquiomentRepPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<EquiomentRepPresenter> create(Provider<EquApi> equApiProvider) {
    return new EquiomentRepPresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(EquiomentRepPresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(
      EquiomentRepPresenter instance, EquApi equApi) {
    // Writes the package-private field directly, which works because this class is in the
    // presenter's package.
    instance.equApi = equApi;
  }
}
