/*
 * Gives a RecordHouseListActivity its RecordListPresenter through Dagger. The RecordListModule
 * supplies the IRecordListMvpView, cached per component, and the MyApiComponent supplies MyApi.
 * Each inject makes a presenter around the view, sets its MyApi member, and hands it to the
 * activity through BaseCommActivity_MembersInjector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.RecordListModule;
import com.pelvevik.modulemy.di.module.RecordListModule_ProvideIRecordListMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.RecordListPresenter;
import com.pelvevik.modulemy.mvp.presenter.RecordListPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.RecordListPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IRecordListMvpView;
import com.pelvevik.modulemy.ui.activity.record.RecordHouseListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecordListComponent implements RecordListComponent {
  /**
   * Through DoubleCheck the module is asked for the view only once, on the first get, and every
   * presenter then receives that instance.
   */
  private Provider<IRecordListMvpView> provideIRecordListMvpViewProvider;

  private final MyApiComponent myApiComponent;

  private DaggerRecordListComponent(
      RecordListModule recordListModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(recordListModuleParam, myApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RecordListPresenter recordListPresenter() {
    // No caching here. Since MyApi arrives by member injection after the constructor, the
    // constructor may use the view but must not rely on MyApi.
    return injectRecordListPresenter(
        RecordListPresenter_Factory.newInstance(provideIRecordListMvpViewProvider.get()));
  }

  private void initialize(
      final RecordListModule recordListModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIRecordListMvpViewProvider =
        DoubleCheck.provider(
            RecordListModule_ProvideIRecordListMvpViewFactory.create(
                recordListModuleParam));
  }

  @Override
  public void inject(RecordHouseListActivity recordHouseListActivity) {
    injectRecordHouseListActivity(recordHouseListActivity);
  }

  private RecordListPresenter injectRecordListPresenter(
      RecordListPresenter instance) {
    // Reads MyApi from the MyApiComponent at each injection; a null result raises
    // NullPointerException.
    RecordListPresenter_MembersInjector.injectMyApi(
        instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private RecordHouseListActivity injectRecordHouseListActivity(
      RecordHouseListActivity instance) {
    // The presenter is fully built, with both view and MyApi set, before it is stored in the
    // activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, recordListPresenter());
    return instance;
  }

  public static final class Builder {
    private RecordListModule recordListModule;

    private MyApiComponent myApiComponent;

    private Builder() {}

    public Builder recordListModule(RecordListModule recordListModule) {
      this.recordListModule = Preconditions.checkNotNull(recordListModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Each missing requirement raises IllegalStateException here, while passing null to either
     * setter already raises NullPointerException.
     */
    public RecordListComponent build() {
      Preconditions.checkBuilderRequirement(recordListModule, RecordListModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerRecordListComponent(recordListModule, myApiComponent);
    }
  }
}
