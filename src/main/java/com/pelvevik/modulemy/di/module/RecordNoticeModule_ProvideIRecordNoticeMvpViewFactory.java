/*
 * Adapts a RecordNoticeModule to Dagger's Factory interface for IRecordNoticeMvpView. get forwards
 * to the static provideIRecordNoticeMvpView, which calls the module's provider method and throws
 * NullPointerException if it returns null. No result is stored, so each get re-asks the module.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IRecordNoticeMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordNoticeModule_ProvideIRecordNoticeMvpViewFactory
        implements Factory<IRecordNoticeMvpView> {
  private final RecordNoticeModule module;

  public RecordNoticeModule_ProvideIRecordNoticeMvpViewFactory(RecordNoticeModule module) {
    this.module = module;
  }

  @Override
  public IRecordNoticeMvpView get() {
    return provideIRecordNoticeMvpView(module);
  }

  public static RecordNoticeModule_ProvideIRecordNoticeMvpViewFactory create(
      RecordNoticeModule module) {
    return new RecordNoticeModule_ProvideIRecordNoticeMvpViewFactory(module);
  }

  public static IRecordNoticeMvpView provideIRecordNoticeMvpView(RecordNoticeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIRecordNoticeMvpView());
  }
}
