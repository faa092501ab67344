/*
 * Bridges AppComponent to the login screens by producing one LoginApi per component.
 * ReceptionApiProvider fetches ReceptionApi from AppComponent on demand, LoginApiModule turns it
 * into a LoginApi, and DoubleCheck caches the result so every dependent component built on this
 * one gets the same instance. rxBus() simply forwards AppComponent's bus.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.di.module.LoginApiModule;
import com.pelvevik.modulelogin.di.module.LoginApiModule_ProvideLoginApiFactory;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginApiComponent implements LoginApiComponent {
  private Provider<LoginApi> provideLoginApiProvider;

  private Provider<ReceptionApi> receptionApiProvider;

  private final AppComponent appComponent;

  private DaggerLoginApiComponent(Builder builder) {
    assert builder != null;
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned before the LoginApi factory is created, since that factory captures this
    // provider.
    this.receptionApiProvider = new ReceptionApiProvider(builder.appComponent);

    this.provideLoginApiProvider =
        DoubleCheck.provider(
            LoginApiModule_ProvideLoginApiFactory.create(
                builder.loginApiModule, receptionApiProvider));
  }

  @Override
  public RxBus rxBus() {
    // Not cached here; any sameness across calls comes from AppComponent.
    return Preconditions.checkNotNullFromComponent(appComponent.rxBus());
  }

  @Override
  public LoginApi loginApi() {
    return provideLoginApiProvider.get();
  }

  public static final class Builder {
    private LoginApiModule loginApiModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder loginApiModule(LoginApiModule loginApiModule) {
      this.loginApiModule = Preconditions.checkNotNull(loginApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * LoginApiModule falls back to a no-arg instance, but AppComponent is required and its absence
     * throws IllegalStateException.
     */
    public LoginApiComponent build() {
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginApiComponent(this);
    }
  }

  /**
   * Does not cache; each get() asks AppComponent again, so sharing depends on AppComponent's own
   * scoping, which in DaggerAppComponent is a DoubleCheck singleton.
   */
  private static class ReceptionApiProvider implements Provider<ReceptionApi> {
    private final AppComponent appComponent;

    ReceptionApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReceptionApi get() {
      // Throws NullPointerException if AppComponent returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.receptionApi());
    }
  }
}
