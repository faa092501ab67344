/*
 * Builds ChooseTimePresenter for Dagger. get constructs it from the view provider's instance and
 * then assigns workApi through the members injector. Because of this order, workApi is unset while
 * the constructor runs.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IChooseTimeMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseTimePresenter_Factory implements Factory<ChooseTimePresenter> {
    private final Provider<IChooseTimeMvpView> rootViewProvider;
    private final Provider<WorkApi> workApiProvider;

    public ChooseTimePresenter_Factory(Provider<IChooseTimeMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.workApiProvider = workApiProvider;
    }

    @Override
    public ChooseTimePresenter get() {
        // The constructor runs before workApi is assigned on the next line.
        ChooseTimePresenter presenter = newInstance(this.rootViewProvider.get());
        ChooseTimePresenter_MembersInjector.injectWorkApi(presenter, this.workApiProvider.get());
        return presenter;
    }

    /**
     * Only stores the providers; each later get builds a new presenter.
     */
    public static ChooseTimePresenter_Factory create(Provider<IChooseTimeMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
        return new ChooseTimePresenter_Factory(rootViewProvider, workApiProvider);
    }

    /**
     * Proxies {@link ChooseTimePresenter#ChooseTimePresenter}.
     */
    public static ChooseTimePresenter newInstance(IChooseTimeMvpView rootView) {
        return new ChooseTimePresenter(rootView);
    }
}
