/*
 * Wires BindDeviceComponent. Its Builder requires a BindDeviceModule and a WorkApiComponent. The
 * module provides the IBindDeviceMvpView once per component through a DoubleCheck provider. Each
 * inject creates a BindDevicePresenter around that view, sets the WorkApi from the parent
 * component on it, and hands it to the activity through BaseCommActivity's members injector. The
 * steps must run in that order, because the presenter exists before its WorkApi is set.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.BindDeviceModule;
import com.pelvevik.modulework.di.module.BindDeviceModule_ProvideIBindDeviceMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.BindDevicePresenter;
import com.pelvevik.modulework.mvp.presenter.BindDevicePresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.BindDevicePresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IBindDeviceMvpView;
import com.pelvevik.modulework.ui.activity.BindDeviceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindDeviceComponent implements BindDeviceComponent {
  /**
   * Used at every presenter build to fetch the WorkApi; only this reference is stored, not the
   * WorkApi.
   */
  private final WorkApiComponent workApiComponent;

  /**
   * Memoized by DoubleCheck, so one view instance serves every presenter this component creates.
   */
  private Provider<IBindDeviceMvpView> provideIBindDeviceMvpViewProvider;

  private DaggerBindDeviceComponent(
      BindDeviceModule bindDeviceModuleParam, WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    // Fills the provider before any inject call, since bindDevicePresenter dereferences it.
    initialize(bindDeviceModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped: every call constructs a new presenter, while the view inside it is the cached one.
   */
  private BindDevicePresenter bindDevicePresenter() {
    return injectBindDevicePresenter(
        BindDevicePresenter_Factory.newInstance(provideIBindDeviceMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BindDeviceModule bindDeviceModuleParam,
      final WorkApiComponent workApiComponentParam) {

    this.provideIBindDeviceMvpViewProvider =
        DoubleCheck.provider(
            BindDeviceModule_ProvideIBindDeviceMvpViewFactory.create(bindDeviceModuleParam));
  }

  @Override
  public void inject(BindDeviceActivity activity) {
    injectBindDeviceActivity(activity);
  }

  private BindDevicePresenter injectBindDevicePresenter(BindDevicePresenter instance) {
    BindDevicePresenter_MembersInjector.injectWorkApi(
        instance, Preconditions.checkNotNullFromComponent(workApiComponent.workApi()));
    return instance;
  }

  private BindDeviceActivity injectBindDeviceActivity(BindDeviceActivity instance) {
    // The presenter passed here already has its WorkApi, because bindDevicePresenter runs member
    // injection before returning.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, bindDevicePresenter());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on a null argument, and build throws
   * IllegalStateException if either setter was skipped.
   */
  public static final class Builder {
    private BindDeviceModule bindDeviceModule;

    private WorkApiComponent workApiComponent;

    private Builder() {}

    public Builder bindDeviceModule(BindDeviceModule bindDeviceModule) {
      this.bindDeviceModule = Preconditions.checkNotNull(bindDeviceModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public BindDeviceComponent build() {
      // Both requirements are checked before construction, so a component never exists with a null
      // module or parent.
      Preconditions.checkBuilderRequirement(bindDeviceModule, BindDeviceModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerBindDeviceComponent(bindDeviceModule, workApiComponent);
    }
  }
}
