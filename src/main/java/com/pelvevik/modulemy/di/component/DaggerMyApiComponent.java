/*
 * Provides MyApi and RxBus to the per-screen components, drawing both from an AppComponent. The
 * ReceptionApi from the AppComponent is fed to MyApiModule's factory to make MyApi, which is
 * cached for the life of this component. RxBus is passed straight through on each call.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.di.module.MyApiModule;
import com.pelvevik.modulemy.di.module.MyApiModule_ProvideMyApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyApiComponent implements MyApiComponent {
  private Provider<MyApi> provideMyApiProvider;

  private Provider<ReceptionApi> receptionApiProvider;

  private final AppComponent appComponent;

  private DaggerMyApiComponent(
      MyApiModule myApiModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myApiModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final MyApiModule myApiModuleParam, final AppComponent appComponentParam) {
    // Not cached: each get asks the AppComponent again and throws NullPointerException if it
    // returns null.
    this.receptionApiProvider =
        new Provider<ReceptionApi>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public ReceptionApi get() {
            return Preconditions.checkNotNullFromComponent(appComponent.receptionApi());
          }
        };
    // DoubleCheck makes MyApi a single instance per DaggerMyApiComponent, so every screen
    // component sharing this MyApiComponent gets the same MyApi.
    this.provideMyApiProvider =
        DoubleCheck.provider(
            MyApiModule_ProvideMyApiFactory.create(
                myApiModuleParam, receptionApiProvider));
  }

  @Override
  public RxBus rxBus() {
    // Forwarded without caching; a null RxBus from the AppComponent throws NullPointerException.
    return Preconditions.checkNotNullFromComponent(appComponent.rxBus());
  }

  @Override
  public MyApi myApi() {
    return provideMyApiProvider.get();
  }

  public static final class Builder {
    private MyApiModule myApiModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myApiModule(MyApiModule myApiModule) {
      this.myApiModule = Preconditions.checkNotNull(myApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only the AppComponent is required. If no module was set, a default MyApiModule is created
     * here.
     */
    public MyApiComponent build() {
      if (myApiModule == null) {
        this.myApiModule = new MyApiModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyApiComponent(myApiModule, appComponent);
    }
  }
}
