/*
 * Dagger factory that builds VerifyPhonePresenter in two steps: constructor injection of the view,
 * then field injection of LoginApi through VerifyPhonePresenter_MembersInjector. Each get() call
 * pulls from both providers and returns a new presenter whose loginApi is already set.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.view.IVerifyPhoneMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhonePresenter_Factory implements Factory<VerifyPhonePresenter> {
    private final Provider<IVerifyPhoneMvpView> viewProvider;
    private final Provider<LoginApi> loginApiProvider;


    public VerifyPhonePresenter_Factory(
            Provider<IVerifyPhoneMvpView> viewProvider, Provider<LoginApi> loginApiProvider) {
        this.viewProvider = viewProvider;
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public VerifyPhonePresenter get() {

        // loginApi is assigned only after the constructor has run, so the constructor cannot use
        // it.
        VerifyPhonePresenter verifyPhonePresenter = newInstance(viewProvider.get());
        VerifyPhonePresenter_MembersInjector.injectLoginApi(verifyPhonePresenter, loginApiProvider.get());
        return verifyPhonePresenter;
    }

    public static VerifyPhonePresenter_Factory create(Provider<IVerifyPhoneMvpView> viewProvider,
                                                      Provider<LoginApi> loginApiProvider) {
        return new VerifyPhonePresenter_Factory(viewProvider, loginApiProvider);
    }

    /**
     * A presenter made here directly has a null loginApi until injectLoginApi is called on it.
     */
    public static VerifyPhonePresenter newInstance(IVerifyPhoneMvpView iVerifyPhoneMvpView) {
        return new VerifyPhonePresenter(iVerifyPhoneMvpView);
    }
}
