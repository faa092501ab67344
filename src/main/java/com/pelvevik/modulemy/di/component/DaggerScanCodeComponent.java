/*
 * Injects a ScanCodePresenter into a ScanCodeActivity with Dagger. The ScanCodeModule yields the
 * IScanCodeMvpView, cached per component, and the MyApiComponent yields MyApi. Unlike the other
 * screen components here, the finished presenter is stored through ScanActivity_MembersInjector
 * rather than BaseCommActivity_MembersInjector.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.widget.capture.ScanActivity_MembersInjector;
import com.pelvevik.modulemy.di.module.ScanCodeModule;
import com.pelvevik.modulemy.di.module.ScanCodeModule_ProvideIScanCodeMvpViewFactory;
import com.pelvevik.modulemy.mvp.presenter.ScanCodePresenter;
import com.pelvevik.modulemy.mvp.presenter.ScanCodePresenter_Factory;
import com.pelvevik.modulemy.mvp.presenter.ScanCodePresenter_MembersInjector;
import com.pelvevik.modulemy.mvp.view.IScanCodeMvpView;
import com.pelvevik.modulemy.ui.activity.changAuth.ScanCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScanCodeComponent implements ScanCodeComponent {
  /**
   * The first get runs the module's provider method, and DoubleCheck then returns that same view
   * for the life of this component.
   */
  private Provider<IScanCodeMvpView> provideIScanCodeMvpViewProvider;

  private final MyApiComponent myApiComponent;

  private DaggerScanCodeComponent(
      ScanCodeModule scanCodeModuleParam,
      MyApiComponent myApiComponentParam) {
    this.myApiComponent = myApiComponentParam;
    initialize(scanCodeModuleParam, myApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ScanCodePresenter scanCodePresenter() {
    // Builds a new presenter per call from the cached view. MyApi is injected afterwards, so it is
    // unavailable in the constructor.
    return injectScanCodePresenter(
        ScanCodePresenter_Factory.newInstance(provideIScanCodeMvpViewProvider.get()));
  }

  private void initialize(
      final ScanCodeModule scanCodeModuleParam, final MyApiComponent myApiComponentParam) {
    this.provideIScanCodeMvpViewProvider =
        DoubleCheck.provider(
            ScanCodeModule_ProvideIScanCodeMvpViewFactory.create(scanCodeModuleParam));
  }

  @Override
  public void inject(ScanCodeActivity scanCodeActivity) {
    injectScanCodeActivity(scanCodeActivity);
  }

  private ScanCodePresenter injectScanCodePresenter(ScanCodePresenter instance) {
    // A null MyApi from myApiComponent.myApi() throws NullPointerException.
    ScanCodePresenter_MembersInjector.injectMyApi(
        instance, Preconditions.checkNotNullFromComponent(myApiComponent.myApi()));
    return instance;
  }

  private ScanCodeActivity injectScanCodeActivity(ScanCodeActivity instance) {
    ScanActivity_MembersInjector.injectMPresenter(instance, scanCodePresenter());
    return instance;
  }

  public static final class Builder {
    private ScanCodeModule scanCodeModule;

    private MyApiComponent myApiComponent;

    private Builder() {}

    public Builder scanCodeModule(ScanCodeModule scanCodeModule) {
      // Rejects null at once with NullPointerException, so build() only has to catch fields that
      // were never set.
      this.scanCodeModule = Preconditions.checkNotNull(scanCodeModule);
      return this;
    }

    public Builder myApiComponent(MyApiComponent myApiComponent) {
      this.myApiComponent = Preconditions.checkNotNull(myApiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if scanCodeModule or myApiComponent was never set.
     */
    public ScanCodeComponent build() {
      Preconditions.checkBuilderRequirement(scanCodeModule, ScanCodeModule.class);
      Preconditions.checkBuilderRequirement(myApiComponent, MyApiComponent.class);
      return new DaggerScanCodeComponent(scanCodeModule, myApiComponent);
    }
  }
}
