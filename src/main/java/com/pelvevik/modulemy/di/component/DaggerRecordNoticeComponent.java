/*
 * Injects a RecordNoticePresenter into a RecordNoticeActivity using Dagger. The RecordNoticeModule
 * supplies the IRecordNoticeMvpView, kept once per component, and the MyApiComponent supplies
 * MyApi. On inject the presenter is constructed with the view and receives MyApi by member
 * injection. It is then placed into the activity through BaseCommActivity_MembersInjector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.RecordNoticeModule;
import com.pelvevik.modulemy.di.module.RecordNoticeModule_ProvideIRecordNoticeMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.RecordNoticePresenter;
import com.pelvevik.modulemy.mvp.presenter.RecordNoticePresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.RecordNoticePresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IRecordNoticeMvpView;
import com.pelvevik.modulemy.ui.activity.record.RecordNoticeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecordNoticeComponent implements RecordNoticeComponent {
  /**
   * DoubleCheck caches the first view the module returns, so all presenters from this component
   * share it.
   */
  private Provider<IRecordNoticeMvpView> provideIRecordNoticeMvpViewProvider;

  private final MyApiComponent myApiComponent;

  private DaggerRecordNoticeComponent(
      RecordNoticeModule recordNoticeModuleParam,
      MyApiComponent myApiComponentParam) {
    // Stored before initialize runs; MyApi is requested from it only when a presenter is injected.
    this.myApiComponent = myApiComponentParam;
    initialize(recordNoticeModuleParam, myApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RecordNoticePresenter recordNoticePresenter() {
    // Returns a new presenter on every call. MyApi is set after construction, so the constructor
    // sees only the view.
    return injectRecordNoticePresenter(
        RecordNoticePresenter_Factory.newInstance(provideIRecordNoticeMvpViewProvider.get()));
  }

  private void initialize(
      final RecordNoticeModule recordNoticeModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIRecordNoticeMvpViewProvider =
        DoubleCheck.provider(
            RecordNoticeModule_ProvideIRecordNoticeMvpViewFactory.create(
                recordNoticeModuleParam));
  }

  @Override
  public void inject(RecordNoticeActivity recordNoticeActivity) {
    injectRecordNoticeActivity(recordNoticeActivity);
  }

  private RecordNoticePresenter injectRecordNoticePresenter(
      RecordNoticePresenter instance) {
    // NullPointerException results if the MyApiComponent hands back null for myApi().
    RecordNoticePresenter_MembersInjector.injectMyApi(
        instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private RecordNoticeActivity injectRecordNoticeActivity(RecordNoticeActivity instance) {
    BaseCommActivity_MembersInjector.injectMPresenter(instance, recordNoticePresenter());
    return instance;
  }

  public static final class Builder {
    private RecordNoticeModule recordNoticeModule;

    private MyApiComponent myApiComponent;

    private Builder() {}

    public Builder recordNoticeModule(RecordNoticeModule recordNoticeModule) {
      this.recordNoticeModule = Preconditions.checkNotNull(recordNoticeModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Requires both the module and the MyApiComponent; if either is unset, IllegalStateException
     * is thrown.
     */
    public RecordNoticeComponent build() {
      Preconditions.checkBuilderRequirement(recordNoticeModule, RecordNoticeModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerRecordNoticeComponent(recordNoticeModule, myApiComponent);
    }
  }
}
