/*
 * Fills GuidePresenter's package-visible appApi field from a provider. This happens either on an
 * existing instance through injectMembers or directly through the static injectAppApi, which the
 * factory also uses.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidePresenter_MembersInjector
    implements MembersInjector<GuidePresenter> {
  private final Provider<AppApi> appApiProvider;

  public GuidePresenter_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<GuidePresenter> create(Provider<AppApi> appApiProvider) {
    return new GuidePresenter_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(GuidePresenter instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(GuidePresenter instance, AppApi appApi) {
    // A direct field write, which works only because appApi is not private.
    instance.appApi = appApi;
  }
}
