/*
 * Fills the equApi field of an existing CancleOrderPresenter. injectMembers calls the provider
 * each time it runs, and injectEquApi is the static form that the factory uses right after
 * construction.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.moduleequ.api.EquApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancleOrderPresenter_MembersInjector
    implements MembersInjector<CancleOrderPresenter> {
  private final Provider<EquApi> equApiProvider;

  public CancleOrderPresenter_MembersInjector(Provider<EquApi> equApiProvider) {
    this.equApiProvider = equApiProvider;
  }

  public static MembersInjector<CancleOrderPresenter> create(Provider<EquApi> equApiProvider) {
    return new CancleOrderPresenter_MembersInjector(equApiProvider);
  }

  @Override
  public void injectMembers(CancleOrderPresenter instance) {
    injectEquApi(instance, equApiProvider.get());
  }

  public static void injectEquApi(
      CancleOrderPresenter instance, EquApi equApi) {
    // Writes the package-private field directly, which works because this class is in the
    // presenter's package.
    instance.equApi = equApi;
  }
}
