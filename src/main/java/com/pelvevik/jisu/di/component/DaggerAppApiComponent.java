/*
 * Assembles AppApiComponent from an AppComponent and an AppApiModule. The Builder collects both,
 * and the constructor keeps AppComponent for direct forwarding. initialize wires the providers
 * once: ReceptionApi is read from AppComponent and fed into the module's AppApi factory, and the
 * result is cached per component instance. RxBus is not cached here but is fetched from
 * AppComponent on every call.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.di.module.AppApiModule;
import com.pelvevik.jisu.di.module.AppApiModule_ProvideLoginApiFactory;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppApiComponent implements AppApiComponent {
  private Provider<AppApi> provideLoginApiProvider;

  private Provider<ReceptionApi> receptionApiProvider;

  private final AppComponent appComponent;

  private DaggerAppApiComponent(AppApiModule appApiModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appApiModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppApiModule appApiModuleParam, final AppComponent appComponentParam) {
    // Adapter that asks AppComponent for ReceptionApi each time get is called; it must be assigned
    // before the next statement, which captures it.
    this.receptionApiProvider =
        new com_pelvevik_modulebase_di_component_AppComponent_receptionApi(appComponentParam);
    // DoubleCheck memoizes the factory, so the first appApi call builds AppApi and every later
    // call on this component returns that same instance.
    this.provideLoginApiProvider =
        DoubleCheck.provider(
            AppApiModule_ProvideLoginApiFactory.create(appApiModuleParam, receptionApiProvider));
  }

  @Override
  public AppApi appApi() {
    return provideLoginApiProvider.get();
  }

  @Override
  public RxBus rxBus() {
    // Forwarded on every call; a null from AppComponent throws NullPointerException instead of
    // being handed out.
    return Preconditions.checkNotNullFromComponent(appComponent.rxBus());
  }

  public static final class Builder {
    private AppApiModule appApiModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appApiModule(AppApiModule appApiModule) {
      this.appApiModule = Preconditions.checkNotNull(appApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AppApiComponent build() {
      // AppApiModule is optional and default-constructed when absent, whereas a missing
      // AppComponent makes build throw IllegalStateException.
      if (appApiModule == null) {
        this.appApiModule = new AppApiModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppApiComponent(appApiModule, appComponent);
    }
  }

  private static class com_pelvevik_modulebase_di_component_AppComponent_receptionApi
      implements Provider<ReceptionApi> {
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
