/*
 * Fragment counterpart of the activity injector: it fills BaseCommFragment's mPresenter with one
 * value from the provider on each injectMembers call.
 */
package com.pelvevik.modulebase.ui;

import com.pelvevik.modulebase.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseCommFragment<P>> {

    private final Provider<P> mPresenterProvider;

    public BaseCommFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseCommFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseCommFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseCommFragment<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IBasePresenter> void injectMPresenter(
            BaseCommFragment<P> instance, P mPresenter) {
        // This direct write works because mPresenter is protected and this class is in the same
        // package.
        instance.mPresenter = mPresenter;
    }
}
