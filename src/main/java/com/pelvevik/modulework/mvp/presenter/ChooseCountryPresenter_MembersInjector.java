/*
 * Sets ChooseCountryPresenter's package-visible myApi field from a provider. injectMembers takes a
 * value from the provider on each call, while the factory calls the static injectMyApi directly.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCountryPresenter_MembersInjector implements MembersInjector<ChooseCountryPresenter> {
    private final Provider<WorkApi> myApiProvider;

    public ChooseCountryPresenter_MembersInjector(Provider<WorkApi> myApiProvider) {
        this.myApiProvider = myApiProvider;
    }

    public static MembersInjector<ChooseCountryPresenter> create(Provider<WorkApi> myApiProvider) {
        return new ChooseCountryPresenter_MembersInjector(myApiProvider);
    }

    @Override
    public void injectMembers(ChooseCountryPresenter instance) {
        injectMyApi(instance, myApiProvider.get());
    }

    public static void injectMyApi(ChooseCountryPresenter instance, WorkApi myApi) {
        // The field has package access, so this assignment works only from the same package.
        instance.myApi = myApi;
    }
}
