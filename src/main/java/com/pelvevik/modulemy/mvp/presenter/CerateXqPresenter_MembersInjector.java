/*
 * Sets the MyApi field on a CerateXqPresenter, either from its stored provider in injectMembers or
 * from a value passed to the static injectMyApi, which the factory calls.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.modulemy.api.MyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CerateXqPresenter_MembersInjector implements MembersInjector<CerateXqPresenter> {
    private final Provider<MyApi> myApiProvider;

    public CerateXqPresenter_MembersInjector(Provider<MyApi> myApiProvider) {
        this.myApiProvider = myApiProvider;
    }

    public static MembersInjector<CerateXqPresenter> create(Provider<MyApi> myApiProvider) {
        return new CerateXqPresenter_MembersInjector(myApiProvider);
    }

    @Override
    public void injectMembers(CerateXqPresenter instance) {
        injectMyApi(instance, myApiProvider.get());
    }

    // Assigning the package-private field directly relies on this class being in the presenter's
    // package.
    public static void injectMyApi(CerateXqPresenter instance, MyApi myApi) {
        instance.myApi = myApi;
    }
}
