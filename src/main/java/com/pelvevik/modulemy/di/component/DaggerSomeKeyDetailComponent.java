/*
 * Builds the object graph for SomeKeyDetailActivity. The Builder collects a SomeKeyDetailModule
 * and a MyApiComponent, and build() checks that both are set before it constructs the component.
 * inject() then puts a presenter into the activity. That presenter is constructed with the
 * module's view, which is cached once per component, and then receives MyApi from the parent
 * component.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.SomeKeyDetailModule;
import com.pelvevik.modulemy.di.module.SomeKeyDetailModule_ProvideISomeKeyDetailMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.SomeKeyDetailPresenter;
import com.pelvevik.modulemy.mvp.presenter.SomeKeyDetailPresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.SomeKeyDetailPresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.ISomeKeyDetailMvpView;
import com.pelvevik.modulemy.ui.activity.authorized.SomeKeyDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSomeKeyDetailComponent implements SomeKeyDetailComponent {
    /**
     * Wrapped in DoubleCheck, so the module's view is fetched on the first get() and reused
     * afterwards. Every presenter this component builds shares that one view instance.
     */
    private Provider<ISomeKeyDetailMvpView> provideISomeKeyDetailMvpViewProvider;

    /**
     * Parent component; it is asked for MyApi each time a presenter is injected.
     */
    private final MyApiComponent myApiComponent;

    private DaggerSomeKeyDetailComponent(SomeKeyDetailModule someKeyDetailModuleParam,
                                         MyApiComponent myApiComponentParam) {

      this.myApiComponent = myApiComponentParam;
      initialize(someKeyDetailModuleParam, myApiComponentParam);

    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The presenter is unscoped, so every call builds a new one. The constructor receives the
     * cached view, and member injection then adds MyApi.
     */
    private SomeKeyDetailPresenter someKeyDetailPresenter() {
      return injectSomeKeyDetailPresenter(
          SomeKeyDetailPresenter_Factory.newInstance(
              provideISomeKeyDetailMvpViewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SomeKeyDetailModule someKeyDetailModuleParam,
        final MyApiComponent myApiComponentParam) {
      this.provideISomeKeyDetailMvpViewProvider =
          DoubleCheck.provider(
              SomeKeyDetailModule_ProvideISomeKeyDetailMvpViewFactory
                  .create(someKeyDetailModuleParam));
    }

    @Override
    public void inject(SomeKeyDetailActivity someKeyDetailActivity) {
      injectSomeKeyDetailActivity(someKeyDetailActivity);
    }

    private SomeKeyDetailPresenter injectSomeKeyDetailPresenter(
        SomeKeyDetailPresenter instance) {
      // Throws NullPointerException if the parent component's myApi() returns null.
      SomeKeyDetailPresenter_MembersInjector.injectMyApi(instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
      return instance;
    }

    private SomeKeyDetailActivity injectSomeKeyDetailActivity(
        SomeKeyDetailActivity instance) {
      // Each inject call sets a new presenter on the activity's mPresenter field. Injecting twice
      // gives two presenters that share one view.
      BaseCommActivity_MembersInjector.injectMPresenter(instance, someKeyDetailPresenter());
      return instance;
    }

    public static final class Builder {
      private SomeKeyDetailModule someKeyDetailModule;

      private MyApiComponent myApiComponent;

      private Builder() {
      }

      public Builder someKeyDetailModule(SomeKeyDetailModule someKeyDetailModule) {
        // A null argument is rejected here, so build() can only fail for a setter that was never
        // called.
        this.someKeyDetailModule = Preconditions.checkNotNull(someKeyDetailModule);
        return this;
      }

      public Builder myApiComponent(MyApiComponent myApiComponent) {
        this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
        return this;
      }

      /**
       * Throws IllegalStateException naming the missing class if either setter was skipped. Each
       * successful call returns a new component with its own view cache.
       */
      public SomeKeyDetailComponent build() {
        Preconditions.checkBuilderRequirement(someKeyDetailModule, SomeKeyDetailModule.class);
        Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
        return new DaggerSomeKeyDetailComponent(someKeyDetailModule, myApiComponent);
      }
    }
}
