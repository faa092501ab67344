/*
 * Implements ImApiComponent by building one ImApi per component instance from ImApiModule, fed
 * with the ReceptionApi that AppComponent supplies, and by handing out AppComponent's RxBus
 * directly. The Builder requires an AppComponent and creates a default ImApiModule when none is
 * given, and the constructor copies the builder's values before initialize wires the providers.
 */
package com.pelvevik.moduleim.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.moduleim.api.ImApi;
import com.pelvevik.moduleim.di.module.ImApiModule;
import com.pelvevik.moduleim.di.module.ImApiModule_ProvideImApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImApiComponent implements ImApiComponent {
  /**
   * Asks AppComponent for ReceptionApi on each get instead of caching it here.
   */
  private Provider<ReceptionApi> receptionApiProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the ImApi and every later call on this
   * component returns that same instance.
   */
  private Provider<ImApi> provideImApiProvider;

  private final AppComponent appComponent;

  private DaggerImApiComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This provider has to exist before the next statement, because the ImApi factory receives it
    // as an argument.
    this.receptionApiProvider =
        new com_pelvevik_modulebase_di_component_AppComponent_receptionApi(builder.appComponent);

    this.provideImApiProvider =
        DoubleCheck.provider(
            ImApiModule_ProvideImApiFactory.create(builder.imApiModule, receptionApiProvider));
  }

  @Override
  public RxBus rxBus() {
    // Not cached here; each call goes to AppComponent, and a null result throws a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromComponent(appComponent.rxBus());
  }

  @Override
  public ImApi ImApi() {
    return provideImApiProvider.get();
  }

  public static final class Builder {
    private ImApiModule imApiModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder imApiModule(ImApiModule imApiModule) {
      // A null module is rejected at once with a NullPointerException rather than leaving the
      // field unset.
      this.imApiModule = Preconditions.checkNotNull(imApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ImApiComponent build() {
      // The module may be omitted because a fresh ImApiModule is used as the default.
      if (imApiModule == null) {
        this.imApiModule = new ImApiModule();
      }
      // AppComponent has no default, so build fails with IllegalStateException until appComponent
      // has been called.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImApiComponent(this);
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
