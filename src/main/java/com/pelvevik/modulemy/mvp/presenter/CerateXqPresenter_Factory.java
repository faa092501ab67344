/*
 * Supplies CerateXqPresenter instances. get() builds one through newInstance with the view from
 * rootViewProvider, then sets myApi via CerateXqPresenter_MembersInjector, asking both providers
 * afresh on each call.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ICreateXqMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CerateXqPresenter_Factory implements Factory<CerateXqPresenter> {
    private final Provider<ICreateXqMvpView> rootViewProvider;

    private final Provider<MyApi> myApiProvider;

    public CerateXqPresenter_Factory(
            Provider<ICreateXqMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.myApiProvider = myApiProvider;
    }

    @Override
    public CerateXqPresenter get() {
        // myApi is assigned only after the constructor returns, so a presenter taken from
        // newInstance alone has a null myApi, and any request on it throws a NullPointerException.
        CerateXqPresenter instance = newInstance(rootViewProvider.get());
        CerateXqPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
        return instance;
    }

    public static CerateXqPresenter_Factory create(
            Provider<ICreateXqMvpView> rootViewProvider, Provider<MyApi> myApiProvider) {
        return new CerateXqPresenter_Factory(rootViewProvider, myApiProvider);
    }

    public static CerateXqPresenter newInstance(ICreateXqMvpView rootView) {
        return new CerateXqPresenter(rootView);
    }
}
