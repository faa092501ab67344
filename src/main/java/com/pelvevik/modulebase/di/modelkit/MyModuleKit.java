/*
 * Gives the module one shared holder for a BaseAppComponent, created lazily with double-checked
 * locking; callers take the instance, call init once with a delegate, then read the component.
 */
package com.pelvevik.modulebase.di.modelkit;

import com.pelvevik.modulebase.di.component.BaseAppComponent;

/**
 * my module的dagger2依赖AppComponent配置
 */
public class MyModuleKit {
    private static MyModuleKit instance;
    private BaseAppComponent component;

    public static MyModuleKit getInstance() {
        if (instance == null) {
            synchronized (MyModuleKit.class) {
                if (instance == null) {
                    instance = new MyModuleKit();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before getComponent, which returns null until then.
     */
    public MyModuleKit init(AppModuleComponentDelegate delegate) {
        // Each call asks the delegate for a new component and replaces the old one, so a second
        // init swaps what getComponent returns.
        component = delegate.initAppComponent();
        return this;
    }

    public BaseAppComponent getComponent() {
        return component;
    }
}
