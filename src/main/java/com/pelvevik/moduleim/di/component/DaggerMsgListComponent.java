/*
 * Implements MsgListComponent: inject creates a MsgListPresenter around the view from
 * MsgListModule, gives it the ImApi held by ImApiComponent, and stores it in the fragment's
 * presenter field through the BaseLoadDataFragment injector. Both the module and ImApiComponent
 * must be given to the Builder before build.
 */
package com.pelvevik.moduleim.di.component;

import com.pelvevik.modulebase.ui.BaseLoadDataFragment_MembersInjector;
import com.pelvevik.moduleim.di.module.MsgListModule;
import com.pelvevik.moduleim.di.module.MsgListModule_ProvideIMsgListMvpViewFactory;
import com.pelvevik.moduleim.mvp.presenter.MsgListPresenter;
import com.pelvevik.moduleim.mvp.presenter.MsgListPresenter_Factory;
import com.pelvevik.moduleim.mvp.presenter.MsgListPresenter_MembersInjector;
import com.pelvevik.moduleim.mvp.view.IMsgListMvpView;
import com.pelvevik.moduleim.ui.fragment.MsgFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMsgListComponent implements MsgListComponent {
  /**
   * DoubleCheck makes the module supply the view once per component, so every presenter built by
   * this component shares that view.
   */
  private Provider<IMsgListMvpView> provideIMsgListMvpViewProvider;

  private final ImApiComponent imApiComponent;

  private DaggerMsgListComponent(Builder builder) {
    this.imApiComponent = builder.imApiComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter: the constructor receives the view, then
   * injectMsgListPresenter sets its ImApi field.
   */
  private MsgListPresenter getMsgListPresenter() {
    return injectMsgListPresenter(
        MsgListPresenter_Factory.newInstance(provideIMsgListMvpViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideIMsgListMvpViewProvider =
        DoubleCheck.provider(MsgListModule_ProvideIMsgListMvpViewFactory.create(builder.msgListModule));
  }

  /**
   * Every inject call builds a fresh presenter, so injecting the same fragment twice replaces its
   * presenter.
   */
  @Override
  public void inject(MsgFragment msgFragment) {
    injectMsgFragment(msgFragment);
  }

  private MsgListPresenter injectMsgListPresenter(MsgListPresenter instance) {
    // ImApiComponent returns its single cached ImApi, so all presenters share one instance; a null
    // result throws a NullPointerException.
    MsgListPresenter_MembersInjector.injectImApi(
        instance,
        Preconditions.checkNotNullFromComponent(imApiComponent.ImApi()));
    return instance;
  }

  private MsgFragment injectMsgFragment(MsgFragment instance) {
    // The presenter is assigned through the base fragment's injector, because the presenter field
    // is declared on BaseLoadDataFragment.
    BaseLoadDataFragment_MembersInjector.injectMPresenter(instance, getMsgListPresenter());
    return instance;
  }

  public static final class Builder {
    private MsgListModule msgListModule;

    private ImApiComponent imApiComponent;

    private Builder() {}

    public Builder msgListModule(MsgListModule msgListModule) {
      this.msgListModule = Preconditions.checkNotNull(msgListModule);
      return this;
    }

    public Builder imApiComponent(ImApiComponent imApiComponent) {
      this.imApiComponent = Preconditions.checkNotNull(imApiComponent);
      return this;
    }

    public MsgListComponent build() {
      // Unlike ImApiModule in the ImApi component, this module has no default, since it supplies
      // the view the presenter is built around.
      if (msgListModule == null) {
        throw new IllegalStateException(MsgListModule.class.getCanonicalName() + " must be set");
      }
      if (imApiComponent == null) {
        throw new IllegalStateException(ImApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgListComponent(this);
    }
  }
}
