/*
 * Gives the work module one shared holder for a BaseAppComponent, created lazily with
 * double-checked locking; callers take the instance, call init once with a delegate, then read the
 * component.
 */
package com.pelvevik.modulebase.di.modelkit;

import com.pelvevik.modulebase.di.component.BaseAppComponent;

/**
 * work module的dagger2依赖AppComponent配置
 */
public class WorkModuleKit {
    private static WorkModuleKit instance;
    private BaseAppComponent component;

    public static WorkModuleKit getInstance() {
        if (instance == null) {
            synchronized (WorkModuleKit.class) {
                if (instance == null) {
                    instance = new WorkModuleKit();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before getComponent, which returns null until then.
     */
    public WorkModuleKit init(AppModuleComponentDelegate delegate) {
        // Each call asks the delegate for a new component and replaces the old one, so a second
        // init swaps what getComponent returns.
        component = delegate.initAppComponent();
        return this;
    }

    public BaseAppComponent getComponent() {
        return component;
    }
}
