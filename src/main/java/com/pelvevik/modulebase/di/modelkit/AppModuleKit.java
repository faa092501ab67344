/*
 * A lazily created singleton that stores the app module's api component. init asks the delegate to
 * build it and returns the kit so calls can chain.
 */
package com.pelvevik.modulebase.di.modelkit;

import com.pelvevik.modulebase.di.component.BaseAppComponent;

/**
 * app module的dagger2依赖AppComponent配置
 */
public class AppModuleKit {
    private static AppModuleKit instance;
    private BaseAppComponent component;

    public static AppModuleKit getInstance() {
        if (instance == null) {
            synchronized (AppModuleKit.class) {
                if (instance == null) {
                    instance = new AppModuleKit();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before getComponent, which returns null until then.
     */
    public AppModuleKit init(AppModuleComponentDelegate delegate) {
        // Each init call replaces the stored component with a newly built one.
        component = delegate.initAppComponent();
        return this;
    }

    public BaseAppComponent getComponent() {
        return component;
    }
}
