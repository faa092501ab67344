/*
 * Fills EditOrderInfoPresenter's package-visible workApi field. injectMembers takes a value from
 * the provider on each call, while the factory calls the static injectWorkApi directly with a
 * value it already fetched.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOrderInfoPresenter_MembersInjector implements MembersInjector<EditOrderInfoPresenter> {
    private final Provider<WorkApi> workApiProvider;

    public EditOrderInfoPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
        this.workApiProvider = workApiProvider;
    }

    public static MembersInjector<EditOrderInfoPresenter> create(Provider<WorkApi> workApiProvider) {
        return new EditOrderInfoPresenter_MembersInjector(workApiProvider);
    }

    @Override
    public void injectMembers(EditOrderInfoPresenter instance) {
        injectWorkApi(instance, workApiProvider.get());
    }

    public static void injectWorkApi(EditOrderInfoPresenter instance, WorkApi workApi) {
        // Writes the field directly, which works because the field and this class share a package.
        instance.workApi = workApi;
    }
}
