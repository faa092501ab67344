/*
 * Bridges a SuspectReportModule to Dagger's Factory contract for ISuspectReportMvpView. get()
 * reuses the static provideISuspectReportMvpView, which invokes the module's provider and passes
 * the answer through a null check, so a null view stops injection with an exception instead of
 * reaching the consumer.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulework.mvp.view.ISuspectReportMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuspectReportModule_ProvideISuspectReportMvpViewFactory
    implements Factory<ISuspectReportMvpView> {
  private final SuspectReportModule module;

  public SuspectReportModule_ProvideISuspectReportMvpViewFactory(SuspectReportModule module) {
    this.module = module;
  }

  @Override
  public ISuspectReportMvpView get() {
    return provideISuspectReportMvpView(module);
  }

  public static SuspectReportModule_ProvideISuspectReportMvpViewFactory create(
      SuspectReportModule module) {
    return new SuspectReportModule_ProvideISuspectReportMvpViewFactory(module);
  }

  public static ISuspectReportMvpView provideISuspectReportMvpView(SuspectReportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideISuspectReportMvpView());
  }
}
