/*
 * Assigns ChooseTimePresenter's package-visible workApi field. injectMembers pulls a value from
 * the provider on each call, while the factory uses the static injectWorkApi with a value it
 * already has.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseTimePresenter_MembersInjector implements MembersInjector<ChooseTimePresenter> {
    private final Provider<WorkApi> workApiProvider;

    public ChooseTimePresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
        this.workApiProvider = workApiProvider;
    }

    public static MembersInjector<ChooseTimePresenter> create(Provider<WorkApi> workApiProvider) {
        return new ChooseTimePresenter_MembersInjector(workApiProvider);
    }

    @Override
    public void injectMembers(ChooseTimePresenter instance) {
        injectWorkApi(instance, workApiProvider.get());
    }

    public static void injectWorkApi(ChooseTimePresenter instance, WorkApi workApi) {
        // Direct field write, possible because the field has package access and this class is in
        // the same package.
        instance.workApi = workApi;
    }
}
