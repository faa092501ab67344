/*
 * Dagger factory that builds a new FutureStayinPresenter on each get call in two steps: it passes
 * the view from its provider to the constructor, then sets the injected workApi field through
 * FutureStayinPresenter_MembersInjector.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IFutureStayinMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FutureStayinPresenter_Factory implements Factory<FutureStayinPresenter> {
    private final Provider<IFutureStayinMvpView> rootViewProvider;

    private final Provider<WorkApi> workApiProvider;

    public FutureStayinPresenter_Factory(
            Provider<IFutureStayinMvpView> rootViewProvider,
            Provider<WorkApi> workApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.workApiProvider = workApiProvider;
    }

    @Override
    public FutureStayinPresenter get() {
        // newInstance only runs the constructor; without the following injectWorkApi call, workApi
        // would stay null and the calls on it in readData and loadRoomTypes would fail.
        FutureStayinPresenter instance = newInstance(rootViewProvider.get());
        FutureStayinPresenter_MembersInjector.injectWorkApi(instance, workApiProvider.get());
        return instance;
    }

    public static FutureStayinPresenter_Factory create(
            Provider<IFutureStayinMvpView> rootViewProvider,
            Provider<WorkApi> workApiProvider) {
        return new FutureStayinPresenter_Factory(rootViewProvider, workApiProvider);
    }

    public static FutureStayinPresenter newInstance(IFutureStayinMvpView mRootView) {
        return new FutureStayinPresenter(mRootView);
    }
}
