/*
 * Wires ChooseXqActivity to a ChooseXqPresenter. Both Builder inputs, the ChooseXqModule and the
 * MyApiComponent parent, are mandatory. The constructor turns the module's view factory into a
 * cached provider. inject builds the presenter, sets its myApi, and stores it in the activity's
 * mPresenter.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.ChooseXqModule;
import com.pelvevik.modulemy.di.module.ChooseXqModule_ProvideIChooseXqMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.ChooseXqPresenter;
import com.pelvevik.modulemy.mvp.presenter.ChooseXqPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.ChooseXqPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IChooseXqMvpView;
import com.pelvevik.modulemy.ui.activity.record.ChooseXqActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseXqComponent implements ChooseXqComponent {
  /**
   * Read each time a presenter is created, to fetch myApi.
   */
  private final MyApiComponent myApiComponent;

  private Provider<IChooseXqMvpView> provideIChooseXqMvpViewProvider;

  private DaggerChooseXqComponent(ChooseXqModule chooseXqModuleParam, MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(chooseXqModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private ChooseXqPresenter chooseXqPresenter() {
    // Unscoped presenter over a scoped view: each call builds a new presenter, and all of them
    // share the single view from this component.
    return injectChooseXqPresenter(ChooseXqPresenter_Factory.newInstance(provideIChooseXqMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChooseXqModule chooseXqModuleParam, final MyApiComponent myApiComponentParam) {
    // DoubleCheck makes view creation lazy and once-only: the first get() calls the module, and
    // later calls return the cached object.
    this.provideIChooseXqMvpViewProvider = DoubleCheck.provider(ChooseXqModule_ProvideIChooseXqMvpViewFactory.create(chooseXqModuleParam));
  }

  @Override
  public void inject(ChooseXqActivity chooseXqActivity) {
    injectChooseXqActivity(chooseXqActivity);
  }

  private ChooseXqPresenter injectChooseXqPresenter(ChooseXqPresenter instance) {
    // Throws NullPointerException if the parent's myApi() returns null.
    ChooseXqPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private ChooseXqActivity injectChooseXqActivity(ChooseXqActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, chooseXqPresenter());
    return instance;
  }

  public static final class Builder {
    private ChooseXqModule chooseXqModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder chooseXqModule(ChooseXqModule chooseXqModule) {
      // Null throws NullPointerException at once. Calling this again overwrites the previous
      // module.
      this.chooseXqModule = Preconditions.checkNotNull(chooseXqModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming ChooseXqModule or MyApiComponent if either was not set.
     */
    public ChooseXqComponent build() {
      Preconditions.checkBuilderRequirement(chooseXqModule, ChooseXqModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerChooseXqComponent(chooseXqModule, myApiComponent);
    }
  }
}
