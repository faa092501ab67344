/*
 * Holds the order-list view passed to its constructor and offers that same object to Dagger under
 * the PerFragment scope.
 */
package com.pelvevik.modulework.di.module;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.mvp.view.IOrderListMvpView;

import dagger.Provides;

@dagger.Module
public class OrderListModule {
    private IOrderListMvpView view;

    public OrderListModule(IOrderListMvpView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    IOrderListMvpView provideIOrderListMvpView() {
        return view;
    }
}
