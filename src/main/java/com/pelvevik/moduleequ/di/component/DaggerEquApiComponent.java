/*
 * Exposes the module's EquApi and the application's RxBus to dependent components. The builder
 * needs an AppComponent and creates an EquApiModule itself when none is given. Initialize wires a
 * ReceptionApi provider that reads from the AppComponent into the module's EquApi factory, whose
 * result is cached so every caller of equApi() shares one instance.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.di.module.EquApiModule;
import com.pelvevik.moduleequ.di.module.EquApiModule_ProvideImApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEquApiComponent implements EquApiComponent {
  private Provider<EquApi> provideImApiProvider;

  /**
   * Not memoized: each get asks the AppComponent again.
   */
  private Provider<ReceptionApi> receptionApiProvider;

  private final AppComponent appComponent;

  private DaggerEquApiComponent(
      EquApiModule imApiModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(imApiModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final EquApiModule imApiModuleParam, final AppComponent appComponentParam) {
    this.receptionApiProvider = new ReceptionApiProvider(appComponentParam);

    this.provideImApiProvider =
        DoubleCheck.provider(
            EquApiModule_ProvideImApiFactory.create(
                imApiModuleParam, receptionApiProvider));
  }

  @Override
  public RxBus rxBus() {
    // Forwarded to the AppComponent on every call with no caching here; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromComponent(appComponent.rxBus());
  }

  @Override
  public EquApi equApi() {
    // The first call builds the EquApi; later calls return that same object.
    return provideImApiProvider.get();
  }

  public static final class Builder {
    private EquApiModule equApiModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder equApiModule(EquApiModule equApiModule) {
      this.equApiModule = Preconditions.checkNotNull(equApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EquApiComponent build() {
      // Only the module has a default; a missing AppComponent makes build throw
      // IllegalStateException.
      if (equApiModule == null) {
        this.equApiModule = new EquApiModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEquApiComponent(equApiModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's receptionApi() method to a Provider so it can be passed to the
   * EquApi factory.
   */
  private static class ReceptionApiProvider implements Provider<ReceptionApi> {
    private final AppComponent appComponent;

    ReceptionApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReceptionApi get() {
      return Preconditions.checkNotNullFromComponent(appComponent.receptionApi());
    }
  }
}
