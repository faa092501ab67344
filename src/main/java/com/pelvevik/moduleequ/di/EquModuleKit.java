/*
 * Keeps a single lazily created holder for the BaseAppComponent built by a delegate; getComponent
 * returns null until init has been called.
 */
package com.pelvevik.moduleequ.di;

import com.pelvevik.modulebase.di.component.BaseAppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleComponentDelegate;

/**
 * 设备module的dagger2依赖AppComponent配置
 */
public class EquModuleKit {
    private static EquModuleKit instance;
    private BaseAppComponent component;

    public static EquModuleKit getInstance() {
        if (instance == null) {
            synchronized (EquModuleKit.class) {
                if (instance == null) {
                    instance = new EquModuleKit();
                }
            }
        }
        return instance;
    }

    /**
     * Each call asks the delegate for a new component and replaces the stored one, then returns
     * this so calls can chain.
     */
    public EquModuleKit init(AppModuleComponentDelegate delegate) {
        component = delegate.initAppComponent();
        return this;
    }


    public BaseAppComponent getComponent() {
        return component;
    }

}
