/*
 * A lazily created singleton that stores the IM module's api component, built by the delegate
 * passed to init, which returns the kit for chaining.
 */
package com.pelvevik.modulebase.di.modelkit;

import com.pelvevik.modulebase.di.component.BaseAppComponent;

/**
 * im module的dagger2依赖AppComponent配置
 */
public class ImModuleKit {
    private static ImModuleKit instance;
    private BaseAppComponent component;

    public static ImModuleKit getInstance() {
        if (instance == null) {
            synchronized (ImModuleKit.class) {
                if (instance == null) {
                    instance = new ImModuleKit();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before getComponent, which returns null until then.
     */
    public ImModuleKit init(AppModuleComponentDelegate delegate) {
        // A later init replaces the component, so getComponent then returns the new one.
        component = delegate.initAppComponent();
        return this;
    }

    public BaseAppComponent getComponent() {
        return component;
    }
}
