/*
 * Builds the object graph for EquipmentRepActivity. The Builder collects an EquiomentRepModule and
 * an EquApiComponent, the constructor wraps the module's view factory in a caching provider, and
 * inject hands the activity a ready presenter. Each presenter is created from the cached view and
 * then receives EquApi from the parent EquApiComponent. Both Builder inputs must be set before
 * build, and inject runs only on a built instance.
 */
package com.pelvevik.moduleequ.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleequ.di.module.EquiomentRepModule;
import com.pelvevik.moduleequ.di.module.EquiomentRepModule_ProvideIEquiomentRepMvpViewFactory;
import com.pelvevik.moduleequ.mvp.presenter.EquiomentRepPresenter;
import com.pelvevik.moduleequ.mvp.presenter.EquiomentRepPresenter_Factory;
import com.pelvevik.moduleequ.mvp.presenter.EquiomentRepPresenter_MembersInjector;
import com.pelvevik.moduleequ.mvp.view.IEquiomentRepMvpView;
import com.pelvevik.moduleequ.ui.activity.EquipmentRepActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEquiomentRepComponent implements EquiomentRepComponent {
  /**
   * Set once in initialize. DoubleCheck makes the module's view method run on the first get()
   * only, so every presenter made by this component shares one view instance.
   */
  private Provider<IEquiomentRepMvpView> provideIEquiomentRepMvpViewProvider;

  /**
   * The parent graph. It is asked for EquApi each time a presenter is created, not once at
   * construction.
   */
  private final EquApiComponent equApiComponent;

  private DaggerEquiomentRepComponent(
      EquiomentRepModule equiomentRepModuleParam, EquApiComponent equApiComponentParam) {

    this.equApiComponent = equApiComponentParam;
    initialize(equiomentRepModuleParam, equApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private EquiomentRepPresenter equiomentRepPresenter() {
    // Each call makes a new presenter. The constructor gets the cached view, then field injection
    // adds EquApi, so two inject calls give two presenters sharing one view.
    return injectEquiomentRepPresenter(EquiomentRepPresenter_Factory.newInstance(provideIEquiomentRepMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final EquiomentRepModule equiomentRepModuleParam,
      final EquApiComponent equApiComponentParam) {

      this.provideIEquiomentRepMvpViewProvider = DoubleCheck.provider(EquiomentRepModule_ProvideIEquiomentRepMvpViewFactory.create(equiomentRepModuleParam));
  }

  @Override
  public void inject(EquipmentRepActivity activity) {
    injectEquipmentRepActivity(activity);
  }

  private EquiomentRepPresenter injectEquiomentRepPresenter(
      EquiomentRepPresenter instance) {
    // If the parent's equApi() returns null, this throws NullPointerException instead of leaving
    // the presenter with a null field.
    EquiomentRepPresenter_MembersInjector.injectEquApi(instance, Preconditions.checkNotNullFromComponent(equApiComponent.equApi()));
       return instance;
  }

  private EquipmentRepActivity injectEquipmentRepActivity(EquipmentRepActivity instance) {
    // Assigns the mPresenter field declared in BaseCommActivity. The presenter already holds
    // EquApi when it is stored.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, equiomentRepPresenter())
    ;return instance;
  }

  public static final class Builder {
    private EquiomentRepModule equiomentRepModule;

    private EquApiComponent equApiComponent;

    private Builder() {
    }

    public Builder equiomentRepModule(EquiomentRepModule equiomentRepModule) {
      // A null argument throws NullPointerException here, at the setter, rather than later at
      // build.
      this.equiomentRepModule = Preconditions.checkNotNull(equiomentRepModule);
      return this;
    }

    public Builder equApiComponent(EquApiComponent equApiComponent) {
      this.equApiComponent = Preconditions.checkNotNull(equApiComponent);
      return this;
    }

    /**
     * Example: builder().equiomentRepModule(m).build() with no parent set throws
     * IllegalStateException with EquApiComponent's canonical name followed by " must be set". The
     * module is checked first, so if both are missing the message names the module.
     */
    public EquiomentRepComponent build() {
      if (equiomentRepModule == null) {
        throw new IllegalStateException(EquiomentRepModule.class.getCanonicalName() + " must be set");
      }
      if (equApiComponent == null) {
        throw new IllegalStateException(EquApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEquiomentRepComponent(equiomentRepModule, equApiComponent);
    }
  }
}
