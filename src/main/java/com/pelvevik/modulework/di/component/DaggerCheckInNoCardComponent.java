/*
 * Gives CheckInNoCardAcitity its presenter. build() requires a CheckInNoCardModule and a
 * WorkApiComponent. The module's view provider is wrapped once in initialize. Each inject call
 * creates a CheckInNoCardPresenter from that cached view, fills its workApi from the parent, and
 * assigns the result to the activity's mPresenter.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.modulework.di.module.CheckInNoCardModule;
import com.pelvevik.modulework.di.module.CheckInNoCardModule_ProvideICheckInNoCardMvpViewFactory;
import com.pelvevik.modulework.mvp.presenter.CheckInNoCardPresenter;
import com.pelvevik.modulework.mvp.presenter.CheckInNoCardPresenter_Factory;
import com.pelvevik.modulework.mvp.presenter.CheckInNoCardPresenter_MembersInjector;
import com.pelvevik.modulework.mvp.view.ICheckInNoCardMvpView;
import com.pelvevik.modulework.ui.activity.CheckInNoCardAcitity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCheckInNoCardComponent implements CheckInNoCardComponent {
  /**
   * Assigned in initialize, which the constructor runs, so it is non-null before any inject call.
   */
  private Provider<ICheckInNoCardMvpView> provideICheckInNoCardMvpViewProvider;

  /**
   * Held only to read workApi() each time a presenter is assembled.
   */
  private final WorkApiComponent workApiComponent;

  private DaggerCheckInNoCardComponent(CheckInNoCardModule checkInNoCardModuleParam,
      WorkApiComponent workApiComponentParam) {
    this.workApiComponent = workApiComponentParam;
    initialize(checkInNoCardModuleParam, workApiComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CheckInNoCardPresenter checkInNoCardPresenter() {
    // Example: injecting two activities from one component gives two presenters but one shared
    // view object.
    return injectCheckInNoCardPresenter(
        CheckInNoCardPresenter_Factory.newInstance(provideICheckInNoCardMvpViewProvider.get()));
  }

  private void initialize(final CheckInNoCardModule checkInNoCardModuleParam,
      final WorkApiComponent workApiComponentParam) {
    // DoubleCheck caches the first provided view; this component does not call the module's method
    // again.
    this.provideICheckInNoCardMvpViewProvider = DoubleCheck.provider(CheckInNoCardModule_ProvideICheckInNoCardMvpViewFactory.create(checkInNoCardModuleParam ));
  }

  @Override
  public void inject(CheckInNoCardAcitity checkInAcitity) {
    injectCheckInNoCardAcitity(checkInAcitity);
  }

  private CheckInNoCardPresenter injectCheckInNoCardPresenter(CheckInNoCardPresenter instance) {
    // Rejects a null workApi from the parent with NullPointerException.
    CheckInNoCardPresenter_MembersInjector.injectWorkApi(instance, Preconditions.checkNotNullFromComponent(this.workApiComponent.workApi()));
    return instance;
  }

  private CheckInNoCardAcitity injectCheckInNoCardAcitity(CheckInNoCardAcitity instance) {
    // The no-card presenter is built first, then set on the activity through the base class
    // injector.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, checkInNoCardPresenter() );
    return instance;
  }

  public static final class Builder {
    private CheckInNoCardModule checkInNoCardModule;

    private WorkApiComponent workApiComponent;

    private Builder() {
    }

    public Builder checkInNoCardModule(CheckInNoCardModule checkInNoCardModule) {
      this.checkInNoCardModule = Preconditions.checkNotNull(checkInNoCardModule);
      return this;
    }

    public Builder workApiComponent(WorkApiComponent workApiComponent) {
      this.workApiComponent = Preconditions.checkNotNull(workApiComponent);
      return this;
    }

    public CheckInNoCardComponent build() {
      // Each check throws IllegalStateException if its setter was never called; the order only
      // decides which missing item is reported first.
      Preconditions.checkBuilderRequirement(checkInNoCardModule, CheckInNoCardModule.class);
      Preconditions.checkBuilderRequirement(workApiComponent, WorkApiComponent.class);
      return new DaggerCheckInNoCardComponent(checkInNoCardModule, workApiComponent);
    }
  }
}
