/*
 * Sets FutureStayinPresenter's package-private workApi field from a provider, either on an
 * existing instance through injectMembers or through the static injectWorkApi, which the factory
 * calls after construction.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FutureStayinPresenter_MembersInjector implements MembersInjector<FutureStayinPresenter> {
    private final Provider<WorkApi> workApiProvider;

    public FutureStayinPresenter_MembersInjector(Provider<WorkApi> workApiProvider) {
        this.workApiProvider = workApiProvider;
    }

    public static MembersInjector<FutureStayinPresenter> create(Provider<WorkApi> workApiProvider) {
        return new FutureStayinPresenter_MembersInjector(workApiProvider);
    }

    @Override
    public void injectMembers(FutureStayinPresenter instance) {
        injectWorkApi(instance, workApiProvider.get());
    }

    /**
     * This is a plain field assignment, so the class must stay in the presenter's package to reach
     * workApi.
     */
    public static void injectWorkApi(FutureStayinPresenter instance, WorkApi workApi) {
        instance.workApi = workApi;
    }
}
