/*
 * Implements AppComponent: the Builder collects AppModule and ApiModule, the constructor hands
 * them to initialize, and each accessor returns its provider's get(). Every provider is wrapped in
 * DoubleCheck, so each binding is created on first request and the same instance is returned
 * afterwards. As a result, receptionApi() is built with the very RxBus that rxBus() returns.
 */
package com.pelvevik.modulelogin.di.component;

import android.app.Application;
import android.content.Context;

import com.pelvevik.modulelogin.di.module.ApiModule;
import com.pelvevik.modulelogin.di.module.ApiModule_ProvideRxBusFactory;
import com.pelvevik.modulelogin.di.module.AppModule;
import com.pelvevik.modulelogin.di.module.AppModule_ProvideApplicationFactory;
import com.pelvevik.modulelogin.di.module.AppModule_ProvideContextFactory;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulelogin.okhttp.ReceptionApi_Factory;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ReceptionApi> receptionApiProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideRxBusProvider =
        DoubleCheck.provider(ApiModule_ProvideRxBusFactory.create(builder.apiModule));

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Must come after the Context and RxBus providers are assigned, because ReceptionApi_Factory
    // captures those provider references here; moved earlier, it would receive nulls.
    this.receptionApiProvider =
        DoubleCheck.provider(
            ReceptionApi_Factory.create(provideContextProvider, provideRxBusProvider));
  }

  @Override
  public Application Application() {
    return provideApplicationProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public ReceptionApi receptionApi() {
    return receptionApiProvider.get();
  }

  @Override
  public void inject(Application application) {}

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a module field
     * is either a real instance or was never set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * AppModule has no fallback and must be supplied, otherwise IllegalStateException is thrown;
     * an omitted ApiModule is replaced by one made with its no-arg constructor.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
