/*
 * Gives RecordAttrActivity a CreateRecordAttrPresenter. The presenter is built from a view
 * supplied by CreateRecordAttrModule, with its API filled in from MyApiComponent afterwards. The
 * builder insists on both dependencies. The constructor stores the API component and creates a
 * cached view provider, so each later inject call only has to build a presenter and hand it over.
 * Presenters are not cached: each injection gets its own presenter, while the view object is
 * shared across them.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.CreateRecordAttrModule;
import com.pelvevik.modulemy.di.module.CreateRecordAttrModule_ProvideICreateRecordAttrMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordAttrPresenter;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordAttrPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordAttrPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.ICreateRecordAttrMvpView;
import com.pelvevik.modulemy.ui.activity.record.RecordAttrActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateRecordSAttrComponent implements CreateRecordSAttrComponent {
  /**
   * Kept for on-demand myApi() lookups, one per presenter built.
   */
  private final MyApiComponent myApiComponent;

  /**
   * Cached through DoubleCheck: the first get asks the module for the view, and every later get
   * returns that same object.
   */
  private Provider<ICreateRecordAttrMvpView> provideICreateRecordAttrMvpViewProvider;

  /**
   * The API component is stored before initialize runs, so both are ready before any inject call
   * can happen.
   */
  private DaggerCreateRecordSAttrComponent(
      CreateRecordAttrModule createRecordAttrModuleParam, MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(createRecordAttrModuleParam, myApiComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the presenter with the cached view, then passes it on for API injection. For example,
   * three inject calls give three presenters and one view.
   */
  private CreateRecordAttrPresenter createRecordAttrPresenter() {
    return injectCreateRecordAttrPresenter(CreateRecordAttrPresenter_Factory.newInstance(provideICreateRecordAttrMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CreateRecordAttrModule createRecordAttrModuleParam,
      final MyApiComponent myApiComponentParam) {
    this.provideICreateRecordAttrMvpViewProvider = DoubleCheck.provider(CreateRecordAttrModule_ProvideICreateRecordAttrMvpViewFactory.create(createRecordAttrModuleParam));
  }

  @Override
  public void inject(RecordAttrActivity activity) {
    injectRecordAttrActivity(activity);
  }

  /**
   * Runs after the constructor, so the presenter cannot use myApi while it is being constructed. A
   * null returned by myApi() causes a NullPointerException.
   */
  private CreateRecordAttrPresenter injectCreateRecordAttrPresenter(
      CreateRecordAttrPresenter instance) {
    CreateRecordAttrPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  /**
   * Sets the activity's presenter via the base activity's member injector and nothing else.
   */
  private RecordAttrActivity injectRecordAttrActivity(RecordAttrActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, createRecordAttrPresenter());
    return instance;
  }

  public static final class Builder {
    private CreateRecordAttrModule createRecordAttrModule;

    private MyApiComponent myApiComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException rather than later in build.
     */
    public Builder createRecordAttrModule(CreateRecordAttrModule createRecordAttrModule) {
      this.createRecordAttrModule = Preconditions.checkNotNull(createRecordAttrModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or API component is still unset.
     */
    public CreateRecordSAttrComponent build() {
      Preconditions.checkBuilderRequirement(createRecordAttrModule, CreateRecordAttrModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerCreateRecordSAttrComponent(createRecordAttrModule, myApiComponent);
    }
  }
}
