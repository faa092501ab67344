/*
 * Builds AuthorizedPersonnelPresenter instances for Dagger. get() calls the constructor with the
 * view from rootViewProvider, then sets the myApi field through
 * AuthorizedPersonnelPresenter_MembersInjector. Both providers are asked again on every get(), so
 * each call yields a new presenter.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IAuthorizedPersonnelMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AuthorizedPersonnelPresenter_Factory implements Factory<AuthorizedPersonnelPresenter> {
    private final Provider<IAuthorizedPersonnelMvpView> rootViewProvider;

    private final Provider<MyApi> myApiProvider;

    public AuthorizedPersonnelPresenter_Factory(
            Provider<IAuthorizedPersonnelMvpView> rootViewProvider,
            Provider<MyApi> myApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.myApiProvider = myApiProvider;
    }

    @Override
    public AuthorizedPersonnelPresenter get() {
        // The field is set only after construction, so myApi is still null while the presenter's
        // constructor runs and must not be used there.
        AuthorizedPersonnelPresenter instance = newInstance(rootViewProvider.get());
        AuthorizedPersonnelPresenter_MembersInjector.injectMyApi(instance, myApiProvider.get());
        return instance;
    }

    public static AuthorizedPersonnelPresenter_Factory create(
            Provider<IAuthorizedPersonnelMvpView> rootViewProvider,
            Provider<MyApi> myApiProvider) {
        return new AuthorizedPersonnelPresenter_Factory(rootViewProvider, myApiProvider);
    }

    public static AuthorizedPersonnelPresenter newInstance(
            IAuthorizedPersonnelMvpView rootView) {
        return new AuthorizedPersonnelPresenter(rootView);
    }
}
