/*
 * Assembles ChangeAuthRecordActivity's dependencies from ChangeAuthRecordModule and the parent
 * MyApiComponent. build() requires both inputs to have been supplied. The constructor then keeps
 * the parent for later myApi lookups and sets up a single-instance view provider. inject creates
 * the presenter with that view, fills its myApi field, and stores it as the activity's mPresenter.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.ChangeAuthRecordModule;
import com.pelvevik.modulemy.di.module.ChangeAuthRecordModule_ProvideIChangeAuthRecordMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.ChangeAuthRecordPresenter;
import com.pelvevik.modulemy.mvp.presenter.ChangeAuthRecordPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.ChangeAuthRecordPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IChangeAuthRecordMvpView;
import com.pelvevik.modulemy.ui.activity.changAuth.ChangeAuthRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeAuthRecordComponent implements ChangeAuthRecordComponent {
  private final MyApiComponent myApiComponent;

  /**
   * Assigned in initialize(), which the constructor calls, so it is non-null before any inject
   * call.
   */
  private Provider<IChangeAuthRecordMvpView> provideIChangeAuthRecordMvpViewProvider;

  private DaggerChangeAuthRecordComponent(ChangeAuthRecordModule changeAuthRecordModuleParam, MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(changeAuthRecordModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private ChangeAuthRecordPresenter changeAuthRecordPresenter() {
    // The view comes from the DoubleCheck provider, so repeated calls reuse one view while
    // constructing a fresh presenter each time.
    return injectChangeAuthRecordPresenter(ChangeAuthRecordPresenter_Factory.newInstance(provideIChangeAuthRecordMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChangeAuthRecordModule changeAuthRecordModuleParam, final MyApiComponent myApiComponentParam) {
    // DoubleCheck caches the first result of the module factory and returns it for later get()
    // calls, which gives the @PerActivity scope its single view.
    this.provideIChangeAuthRecordMvpViewProvider = DoubleCheck.provider(ChangeAuthRecordModule_ProvideIChangeAuthRecordMvpViewFactory.create(changeAuthRecordModuleParam));
  }

  @Override
  public void inject(ChangeAuthRecordActivity changeAuthRecordActivity) {
    injectChangeAuthRecordActivity(changeAuthRecordActivity);
  }

  private ChangeAuthRecordPresenter injectChangeAuthRecordPresenter(ChangeAuthRecordPresenter instance) {
    // Fails with NullPointerException if the parent component supplies a null myApi, so a missing
    // value surfaces at injection time.
    ChangeAuthRecordPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private ChangeAuthRecordActivity injectChangeAuthRecordActivity(ChangeAuthRecordActivity instance) {
    // Order matters: the presenter is constructed and given myApi before the activity receives it,
    // so the activity never holds a half-built presenter.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, changeAuthRecordPresenter());
    return instance;
  }

  public static final class Builder {
    private ChangeAuthRecordModule changeAuthRecordModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    public Builder changeAuthRecordModule(ChangeAuthRecordModule changeAuthRecordModule) {
      this.changeAuthRecordModule = Preconditions.checkNotNull(changeAuthRecordModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if changeAuthRecordModule(...) or myApiComponent(...) was never
     * called.
     */
    public ChangeAuthRecordComponent build() {
      Preconditions.checkBuilderRequirement(changeAuthRecordModule, ChangeAuthRecordModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerChangeAuthRecordComponent(changeAuthRecordModule, myApiComponent);
    }
  }
}
