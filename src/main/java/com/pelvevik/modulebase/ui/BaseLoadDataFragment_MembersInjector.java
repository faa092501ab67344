/*
 * Dagger members injector that fills a BaseLoadDataFragment's presenter field from a Provider.
 * injectMembers asks the provider for one presenter each time it is called and assigns it through
 * the static injectMPresenter.
 */
package com.pelvevik.modulebase.ui;

import com.pelvevik.modulebase.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadDataFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseLoadDataFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadDataFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseLoadDataFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseLoadDataFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadDataFragment<P> instance) {
        // Whether each fragment gets a new presenter or a shared one depends on how the provider
        // is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IBasePresenter> void injectMPresenter(BaseLoadDataFragment<P> instance, P mPresenter) {
        // The direct field write works because mPresenter is protected and this class is in the
        // same package.
        instance.mPresenter = mPresenter;
    }
}
