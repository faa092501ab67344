/*
 * Implements MsgSystemListComponent for MsgSystemListActivity. inject builds a new
 * MsgSystemListPresenter from the view that MsgSystemListModule provides, sets its ImApi from
 * ImApiComponent, and assigns it to the activity's presenter field through the BaseCommActivity
 * injector. The Builder needs both the module and ImApiComponent, and build throws
 * IllegalStateException if either is missing.
 */
package com.pelvevik.moduleim.di.component;

import com.pelvevik.modulebase.ui.BaseCommActivity_MembersInjector;
import com.pelvevik.moduleim.di.module.MsgSystemListModule;
import com.pelvevik.moduleim.di.module.MsgSystemListModule_ProvideIMsgSystemListMvpViewFactory;
import com.pelvevik.moduleim.mvp.presenter.MsgSystemListPresenter;
import com.pelvevik.moduleim.mvp.presenter.MsgSystemListPresenter_Factory;
import com.pelvevik.moduleim.mvp.presenter.MsgSystemListPresenter_MembersInjector;
import com.pelvevik.moduleim.mvp.view.IMsgSystemListMvpView;
import com.pelvevik.moduleim.ui.activity.MsgSystemListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMsgSystemListComponent implements MsgSystemListComponent {
  /**
   * DoubleCheck caches the first view the module returns, so later presenters from this component
   * get the same view object.
   */
  private Provider<IMsgSystemListMvpView> provideIMsgSystemListMvpViewProvider;

  private final ImApiComponent imApiComponent;

  private DaggerMsgSystemListComponent(Builder builder) {
    this.imApiComponent = builder.imApiComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Construction and field injection happen in this order: the presenter is created with the view
   * first, then receives its ImApi.
   */
  private MsgSystemListPresenter getMsgSystemListPresenter() {
    return injectMsgSystemListPresenter(
        MsgSystemListPresenter_Factory.newInstance(provideIMsgSystemListMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module given to the Builder is bound here once; changing the Builder afterwards has no
    // effect on this component.
    this.provideIMsgSystemListMvpViewProvider =
        DoubleCheck.provider(
            MsgSystemListModule_ProvideIMsgSystemListMvpViewFactory.create(
                builder.msgSystemListModule));
  }

  /**
   * Each call produces and assigns a new presenter, replacing any presenter the activity already
   * holds.
   */
  @Override
  public void inject(MsgSystemListActivity msgSystemListActivity) {
    injectMsgSystemListActivity(msgSystemListActivity);
  }

  private MsgSystemListPresenter injectMsgSystemListPresenter(MsgSystemListPresenter instance) {
    // The ImApi comes from ImApiComponent's cached provider, so this presenter uses the same
    // instance as the message list presenter when both come from one ImApiComponent; a null result
    // throws a NullPointerException.
    MsgSystemListPresenter_MembersInjector.injectImApi(
        instance,
        Preconditions.checkNotNullFromComponent(imApiComponent.ImApi()));
    return instance;
  }

  private MsgSystemListActivity injectMsgSystemListActivity(MsgSystemListActivity instance) {
    // Uses the injector for BaseCommActivity because the presenter field belongs to that base
    // activity.
    BaseCommActivity_MembersInjector.injectMPresenter(instance, getMsgSystemListPresenter());
    return instance;
  }

  public static final class Builder {
    private MsgSystemListModule msgSystemListModule;

    private ImApiComponent imApiComponent;

    private Builder() {}

    public Builder msgSystemListModule(MsgSystemListModule msgSystemListModule) {
      this.msgSystemListModule = Preconditions.checkNotNull(msgSystemListModule);
      return this;
    }

    public Builder imApiComponent(ImApiComponent imApiComponent) {
      this.imApiComponent = Preconditions.checkNotNull(imApiComponent);
      return this;
    }

    public MsgSystemListComponent build() {
      // The module is required because it is the only source of the view; there is no default
      // instance.
      if (msgSystemListModule == null) {
        throw new IllegalStateException(
            MsgSystemListModule.class.getCanonicalName() + " must be set");
      }
      if (imApiComponent == null) {
        throw new IllegalStateException(ImApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgSystemListComponent(this);
    }
  }
}
