/*
 * Builds the work module's dependency graph on an AppComponent: rxBus() forwards to it on each
 * call, while workApi() comes from WorkApiModule given the AppComponent's ReceptionApi and is
 * cached per component instance. Instances come only from builder(): set appComponent, optionally
 * workApiModule, then build().
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.di.module.WorkApiModule;
import com.pelvevik.modulework.di.module.WorkApiModule_ProvideWorkApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWorkApiComponent implements WorkApiComponent {
  // Kept for rxBus(); workApi() reaches the AppComponent only through receptionApiProvider.
  private final AppComponent appComponent;

  private Provider<ReceptionApi> receptionApiProvider;

  private Provider<WorkApi> provideWorkApiProvider;

  private DaggerWorkApiComponent(WorkApiModule workApiModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(workApiModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WorkApiModule workApiModuleParam,
      final AppComponent appComponentParam) {
    this.receptionApiProvider = new com_pelvevik_modulebase_di_component_AppComponent_receptionApi(appComponentParam);
    // DoubleCheck makes the first get() create the WorkApi and every later call return that same
    // object.
    this.provideWorkApiProvider = DoubleCheck.provider(WorkApiModule_ProvideWorkApiFactory.create(workApiModuleParam, receptionApiProvider));
  }

  @Override
  public RxBus rxBus() {
    // Not cached: throws NullPointerException whenever appComponent returns null.
    return Preconditions.checkNotNullFromComponent(appComponent.rxBus());
  }

  @Override
  public WorkApi workApi() {
    return provideWorkApiProvider.get();
  }

  public static final class Builder {
    private WorkApiModule workApiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder workApiModule(WorkApiModule workApiModule) {
      // Null is rejected here with NullPointerException, not deferred to build().
      this.workApiModule = Preconditions.checkNotNull(workApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WorkApiComponent build() {
      // WorkApiModule has a no-arg default, but appComponent has none, so build() throws
      // IllegalStateException when it was never set.
      if (workApiModule == null) {
        this.workApiModule = new WorkApiModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWorkApiComponent(workApiModule, appComponent);
    }
  }

  // Adapts AppComponent.receptionApi() to a Provider; each get() calls through and rejects a null
  // result.
  private static class com_pelvevik_modulebase_di_component_AppComponent_receptionApi implements Provider<ReceptionApi> {
    private final AppComponent appComponent;

    com_pelvevik_modulebase_di_component_AppComponent_receptionApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReceptionApi get() {
      return Preconditions.checkNotNullFromComponent(appComponent.receptionApi());
    }
  }
}
