/*
 * Builds EditOrderInfoPresenter for Dagger. get creates it from the view provider's instance and
 * then sets workApi through the members injector. The field is therefore assigned only after the
 * constructor returns, and each get yields a new presenter.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IEditOrderInfoMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrderInfoPresenter_Factory implements Factory<EditOrderInfoPresenter> {
    private final Provider<IEditOrderInfoMvpView> rootViewProvider;
    private final Provider<WorkApi> workApiProvider;

    public EditOrderInfoPresenter_Factory(Provider<IEditOrderInfoMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
        this.rootViewProvider = rootViewProvider;
        this.workApiProvider = workApiProvider;
    }

    @Override
    public EditOrderInfoPresenter get() {
        // Construction comes first and field injection second, so the constructor cannot rely on
        // workApi.
        EditOrderInfoPresenter presenter = newInstance(this.rootViewProvider.get());
        EditOrderInfoPresenter_MembersInjector.injectWorkApi(presenter, this.workApiProvider.get());
        return presenter;
    }

    /**
     * Only captures the providers; nothing is built until get is called.
     */
    public static EditOrderInfoPresenter_Factory create(Provider<IEditOrderInfoMvpView> rootViewProvider, Provider<WorkApi> workApiProvider) {
        return new EditOrderInfoPresenter_Factory(rootViewProvider, workApiProvider);
    }

    /**
     * Proxies {@link EditOrderInfoPresenter#EditOrderInfoPresenter}.
     */
    public static EditOrderInfoPresenter newInstance(IEditOrderInfoMvpView rootView) {
        return new EditOrderInfoPresenter(rootView);
    }
}
