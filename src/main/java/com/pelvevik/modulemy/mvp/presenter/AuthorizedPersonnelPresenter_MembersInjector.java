/*
 * Assigns the MyApi dependency to an existing AuthorizedPersonnelPresenter. It does this either
 * through injectMembers with the stored provider, or through the static injectMyApi that the
 * factory uses.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AuthorizedPersonnelPresenter_MembersInjector implements MembersInjector<AuthorizedPersonnelPresenter> {
    private final Provider<MyApi> myApiProvider;

    public AuthorizedPersonnelPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
        this.myApiProvider = myApiProvider;
    }

    public static MembersInjector<AuthorizedPersonnelPresenter> create(Provider<MyApi> myApiProvider) {
        return new AuthorizedPersonnelPresenter_MembersInjector(myApiProvider);
    }

    @Override
    public void injectMembers(AuthorizedPersonnelPresenter instance) {
        injectMyApi(instance, myApiProvider.get());
    }

    public static void injectMyApi(AuthorizedPersonnelPresenter instance, MyApi myApi) {
        // Writes the package-private field directly, which works only because this class shares
        // the presenter's package.
        instance.myApi = myApi;
    }
}
