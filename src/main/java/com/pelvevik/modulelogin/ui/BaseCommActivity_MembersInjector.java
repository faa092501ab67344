/*
 * Sets a BaseCommActivity's public mPresenter from a Provider: injectMembers asks the provider for
 * a P on each call and hands it to injectMPresenter, which assigns the field, and create is the
 * factory for an injector.
 */
package com.pelvevik.modulelogin.ui;

import com.pelvevik.modulelogin.mvp.model.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommActivity_MembersInjector<P extends IBasePresenter>
    implements MembersInjector<BaseCommActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseCommActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseCommActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseCommActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseCommActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IBasePresenter> void injectMPresenter(BaseCommActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
