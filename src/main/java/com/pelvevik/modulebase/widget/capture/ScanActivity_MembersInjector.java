/*
 * Sets ScanActivity's mPresenter from a Provider. injectMembers asks the provider for one
 * presenter per injected instance and hands it to the static injectMPresenter, which assigns the
 * public field directly.
 */
package com.pelvevik.modulebase.widget.capture;

import com.pelvevik.modulebase.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector<P extends IBasePresenter>
    implements MembersInjector<ScanActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public ScanActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<ScanActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new ScanActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IBasePresenter> void injectMPresenter(
      ScanActivity<P> instance, P mPresenter) {
    // Overwrites any presenter already set, and a null value is assigned as is.
    instance.mPresenter = mPresenter;
  }
}
