/*
 * Hands EditOrderInfoActivity its presenter. A Builder gathers an EditOrderInfoModule for the view
 * and a WorkApiComponent for workApi. The constructor stores the parent and wraps the module's
 * view factory in DoubleCheck. Each inject call then creates an EditOrderInfoPresenter with that
 * one cached view, injects workApi, and writes the presenter to the activity's mPresenter.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.EditOrderInfoModule;
import com.pelvevik.modulework.di.module.EditOrderInfoModule_ProvideIEditOrderInfoMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.EditOrderInfoPresenter;
import com.pelvevik.modulework.mvp.presenter.EditOrderInfoPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.EditOrderInfoPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.IEditOrderInfoMvpView;
import com.pelvevik.modulework.ui.activity.EditOrderInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditOrderInfoComponent implements EditOrderInfoComponent {
  /**
   * Lazily holds one view per component; the module is asked for it only on the first get().
   */
  private Provider<IEditOrderInfoMvpView> provideIEditOrderInfoMvpViewProvider;

  /**
   * Final and set in the constructor; it is the source of workApi for every presenter.
   */
  private final WorkApiComponent workApiComponent;

  private DaggerEditOrderInfoComponent(EditOrderInfoModule editOrderInfoModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(editOrderInfoModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private EditOrderInfoPresenter editOrderInfoPresenter() {
    // Example: a second inject on a recreated activity gets a fresh presenter but reuses the view
    // created for the first one.
    return injectEditOrderInfoPresenter(
        EditOrderInfoPresenter_Factory.newInstance(provideIEditOrderInfoMvpViewProvider.get()));
  }

  private void initialize(final EditOrderInfoModule editOrderInfoModuleParam,
      final WorkApiComponent workApiComponentParam) {
    this.provideIEditOrderInfoMvpViewProvider = DoubleCheck.provider(EditOrderInfoModule_ProvideIEditOrderInfoMvpViewFactory.create(editOrderInfoModuleParam ));
  }

  @Override
  public void inject(EditOrderInfoActivity editOrderInfoActivity) {
    injectEditOrderInfoActivity(editOrderInfoActivity);
  }

  private EditOrderInfoPresenter injectEditOrderInfoPresenter(EditOrderInfoPresenter instance) {
    // Throws NullPointerException if the parent supplies no workApi.
    EditOrderInfoPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(this.workApiComponent.workApi()));
    return instance;
  }

  private EditOrderInfoActivity injectEditOrderInfoActivity(EditOrderInfoActivity instance) {
    // Uses the base activity's injector to set mPresenter after the presenter is fully injected.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, editOrderInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private EditOrderInfoModule editOrderInfoModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder editOrderInfoModule(EditOrderInfoModule editOrderInfoModule) {
      // Stores the module after a null check; a null argument throws NullPointerException.
      this.editOrderInfoModule = Preconditions.checkNotNull(editOrderInfoModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public EditOrderInfoComponent build() {
      // Both requirements are checked before construction, so the constructor can assume non-null
      // arguments.
      Preconditions.checkBuilderRequirement(editOrderInfoModule, EditOrderInfoModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerEditOrderInfoComponent(editOrderInfoModule, workApiComponent);
    }
  }
}
