/*
 * Builds ChooseCountryPresenter for Dagger. get creates the presenter from the view provider's
 * instance and then sets its myApi field through the members injector. As a result, myApi is
 * filled only after the constructor has returned.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IChooseCountryMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCountryPresenter_Factory implements Factory<ChooseCountryPresenter> {
    /**
     * Both providers are queried only inside get, once per presenter built.
     */
    private final Provider<IChooseCountryMvpView> rootViewProvider;
    private final Provider<WorkApi> myApiProvider;

    public ChooseCountryPresenter_Factory(Provider<IChooseCountryMvpView> rootViewProvider, Provider<WorkApi> myApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.myApiProvider = myApiProvider;
    }

    @Override
    public ChooseCountryPresenter get() {
        // Constructor injection comes first and field injection second, so the constructor must
        // not touch myApi.
        ChooseCountryPresenter presenter = newInstance(this.rootViewProvider.get());
        ChooseCountryPresenter_MembersInjector.injectMyApi(presenter, this.myApiProvider.get());
        return presenter;
    }

    /**
     * Only stores the providers; no presenter is built until get is called.
     */
    public static ChooseCountryPresenter_Factory create(Provider<IChooseCountryMvpView> rootViewProvider, Provider<WorkApi> myApiProvider) {
        return new ChooseCountryPresenter_Factory(rootViewProvider, myApiProvider);
    }

    /**
     * Proxies {@link ChooseCountryPresenter#ChooseCountryPresenter}.
     */
    public static ChooseCountryPresenter newInstance(IChooseCountryMvpView rootView) {
        return new ChooseCountryPresenter(rootView);
    }
}
