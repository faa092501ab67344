/*
 * Fills the loginApi field of an existing VerifyPhonePresenter from a provider. injectMembers
 * reads the provider on every call; the static injectLoginApi lets the factory reuse the same
 * assignment without creating an injector.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhonePresenter_MembersInjector implements MembersInjector<VerifyPhonePresenter> {

    private final Provider<LoginApi> loginApiProvider;


    public VerifyPhonePresenter_MembersInjector(
            Provider<LoginApi> loginApiProvider) {
        this.loginApiProvider = loginApiProvider;
    }

    public static MembersInjector<VerifyPhonePresenter> create(
            Provider<LoginApi> loginApiProvider) {

        return new VerifyPhonePresenter_MembersInjector(loginApiProvider);
    }

    @Override
    public void injectMembers(VerifyPhonePresenter instance) {
        injectLoginApi(instance, loginApiProvider.get());
    }

    public static void injectLoginApi(VerifyPhonePresenter instance, LoginApi loginApi) {
        // A plain field write, possible because this class shares the presenter's package and the
        // field is not private.
        instance.loginApi = loginApi;
    }
}
