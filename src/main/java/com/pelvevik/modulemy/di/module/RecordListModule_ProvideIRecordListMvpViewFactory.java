/*
 * Wraps a RecordListModule as a Factory of IRecordListMvpView. get delegates to the static
 * provideIRecordListMvpView, which calls the module and throws NullPointerException on a null
 * result. The factory stores nothing, so each get asks the module again.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulemy.mvp.view.IRecordListMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordListModule_ProvideIRecordListMvpViewFactory
        implements Factory<IRecordListMvpView> {
  private final RecordListModule module;

  public RecordListModule_ProvideIRecordListMvpViewFactory(RecordListModule module) {
    this.module = module;
  }

  @Override
  public IRecordListMvpView get() {
    return provideIRecordListMvpView(module);
  }

  public static RecordListModule_ProvideIRecordListMvpViewFactory create(RecordListModule module) {
    return new RecordListModule_ProvideIRecordListMvpViewFactory(module);
  }

  public static IRecordListMvpView provideIRecordListMvpView(RecordListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIRecordListMvpView());
  }
}
