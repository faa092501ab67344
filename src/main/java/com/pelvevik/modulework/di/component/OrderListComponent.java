package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.di.module.OrderListModule;
import com.pelvevik.modulework.ui.fragment.OrderListFragment;

import dagger.Component;

/**
 * 订单列表Component
 */
@PerFragment
@Component(modules = OrderListModule.class, dependencies = WorkApiComponent.class)
public interface OrderListComponent {
    /**
     * 注入Fragment
     */
    void inject(OrderListFragment orderListFragment);
}
