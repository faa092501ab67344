/*
 * Fills BaseCommActivity's mPresenter from a Provider. create wraps the provider; each
 * injectMembers call takes one presenter from it and passes it to injectMPresenter, which writes
 * the public field directly.
 */
package com.pelvevik.modulebase.ui;

import com.pelvevik.modulebase.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector -> 执行成员注入的类 injectMembers就是具体执行注入的方法
 **/
public final class BaseCommActivity_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseCommActivity<P>> {
    private final Provider<P> mPresenterProvider; // 被注入成员mPresenter的Provider类型成员变量

    public BaseCommActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    // 静态方法 用于生成MembersInjector
    public static <P extends IBasePresenter> MembersInjector<BaseCommActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseCommActivity_MembersInjector<>(mPresenterProvider);
    }

    // 执行注入
    @Override public void injectMembers(BaseCommActivity<P> instance) {
        // Whether this returns a new presenter or a shared one depends on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get()); // 将mPresenter对象绑定到Activity中
    }

    // 为mPresenter赋值
    public static <P extends IBasePresenter> void injectMPresenter(
        BaseCommActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
