/*
 * Wires a SelectXqPresenter into a SelectXqListActivity through Dagger. The SelectXqModule
 * provides the ISelectXqMvpView, memoized per component, and the MyApiComponent provides MyApi,
 * which is read each time a presenter is injected. inject constructs the presenter with the view
 * and member-injects MyApi. It then sets the presenter on the activity through
 * BaseCommActivity_MembersInjector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.SelectXqModule;
import com.pelvevik.modulemy.di.module.SelectXqModule_ProvideISelectXqMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.SelectXqPresenter;
import com.pelvevik.modulemy.mvp.presenter.SelectXqPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.SelectXqPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.ISelectXqMvpView;
import com.pelvevik.modulemy.ui.activity.record.SelectXqListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectXqComponent implements SelectXqComponent {
  /**
   * DoubleCheck turns the module's factory into a single-instance provider scoped to this
   * component object.
   */
  private Provider<ISelectXqMvpView> provideISelectXqMvpViewProvider;

  private final MyApiComponent myApiComponent;

  private DaggerSelectXqComponent(
      SelectXqModule selectXqModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(selectXqModuleParam, myApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SelectXqPresenter selectXqPresenter() {
    // Produces a separate presenter per call. Because MyApi is set after construction, only the
    // view is usable inside the constructor.
    return injectSelectXqPresenter(
        SelectXqPresenter_Factory.newInstance(provideISelectXqMvpViewProvider.get()));
  }

  private void initialize(
      final SelectXqModule selectXqModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideISelectXqMvpViewProvider =
        DoubleCheck.provider(
            SelectXqModule_ProvideISelectXqMvpViewFactory.create(selectXqModuleParam));
  }

  @Override
  public void inject(SelectXqListActivity selectXqListActivity) {
    injectSelectXqListActivity(selectXqListActivity);
  }

  private SelectXqPresenter injectSelectXqPresenter(SelectXqPresenter instance) {
    // Throws NullPointerException when the MyApiComponent returns null from myApi().
    SelectXqPresenter_MembersInjector.injectMyApi(
        instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private SelectXqListActivity injectSelectXqListActivity(SelectXqListActivity instance) {
    // The presenter is created here, at injection time, not when the component is built.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, selectXqPresenter());
    return instance;
  }

  public static final class Builder {
    private SelectXqModule selectXqModule;

    private MyApiComponent myApiComponent;

    private Builder() {}

    public Builder selectXqModule(SelectXqModule selectXqModule) {
      this.selectXqModule = Preconditions.checkNotNull(selectXqModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Both builder fields must be set; otherwise IllegalStateException is thrown before any
     * component is created.
     */
    public SelectXqComponent build() {
      Preconditions.checkBuilderRequirement(selectXqModule, SelectXqModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerSelectXqComponent(selectXqModule, myApiComponent);
    }
  }
}
