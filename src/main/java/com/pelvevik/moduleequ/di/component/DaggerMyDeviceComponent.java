/*
 * Wires MyDeviceListActivity. The Builder takes a MyDeviceModule and an EquApiComponent, the
 * constructor caches the module's view provider, and inject stores a freshly built
 * MyDevicePresenter in the activity. Each presenter is constructed with the shared view and then
 * given EquApi from the parent component. build refuses a missing input, so inject always works
 * against a complete graph.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.MyDeviceModule;
import com.pelvevik.moduleequ.di.module.MyDeviceModule_ProvideIMyDeviceMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.MyDevicePresenter;
import com.pelvevik.moduleequ.mvp.presenter.MyDevicePresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.MyDevicePresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IMyDeviceMvpView;
import com.pelvevik.moduleequ.ui.activity.MyDeviceListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyDeviceComponent implements MyDeviceComponent {
  /**
   * Wrapped in DoubleCheck, so MyDeviceModule's view method is called at most once per component
   * instance. Every later presenter reuses that result.
   */
  private Provider<IMyDeviceMvpView> provideIMyDeviceMvpViewProvider;

  /**
   * Kept so that equApi() is read again for every presenter this component creates.
   */
  private final EquApiComponent equApiComponent;

  private DaggerMyDeviceComponent(
      MyDeviceModule myDeviceModuleParam, EquApiComponent equApiComponentParam) {

    this.equApiComponent = equApiComponentParam;
    initialize(myDeviceModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyDevicePresenter myDevicePresenter() {
    // The view goes in through the constructor first, then EquApi through field injection. Calling
    // inject twice on one activity replaces mPresenter with a second presenter built on the same
    // view.
    return injectMyDevicePresenter(MyDevicePresenter_Factory.newInstance(provideIMyDeviceMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MyDeviceModule myDeviceModuleParam,
      final EquApiComponent equApiComponentParam) {

      this.provideIMyDeviceMvpViewProvider = DoubleCheck.provider(MyDeviceModule_ProvideIMyDeviceMvpViewFactory.create(myDeviceModuleParam));
  }

  @Override
  public void inject(MyDeviceListActivity activity) {
    injectMyDeviceListActivity(activity);
  }

  private MyDevicePresenter injectMyDevicePresenter(
      MyDevicePresenter instance) {
    // If equApi() yields null, checkNotNullFromComponent throws NullPointerException, so a
    // presenter never holds a null EquApi.
    MyDevicePresenter_MembersInjector.injectEquApi(instance, Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
       return instance;
  }

  private MyDeviceListActivity injectMyDeviceListActivity(MyDeviceListActivity instance) {
    // mPresenter is inherited from BaseCommActivity. It receives a presenter that is already
    // complete.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, myDevicePresenter())
    ;return instance;
  }

  public static final class Builder {
    private MyDeviceModule myDeviceModule;

    private EquApiComponent equApiComponent;

    private Builder() {
    }

    public Builder myDeviceModule(MyDeviceModule myDeviceModule) {
      // Passing null throws NullPointerException right away.
      this.myDeviceModule = Preconditions.checkNotNull(myDeviceModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * The module is checked before the parent, so with neither set the message names
     * MyDeviceModule. A successful build needs both setters called with non-null values.
     */
    public MyDeviceComponent build() {
      if (myDeviceModule == null) {
        throw new IllegalStateException(MyDeviceModule.class.getCanonicalName() + " must be set");
      }
      if (equApiComponent == null) {
        throw new IllegalStateException(EquApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyDeviceComponent(myDeviceModule, equApiComponent);
    }
  }
}
