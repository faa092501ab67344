/*
 * A lazily created singleton holding the global AppComponent. init builds it from an AppModule
 * wrapping the given application, and the Dagger builder supplies the default ApiModule and
 * ImageModule.
 */
package com.pelvevik.modulebase.di.modelkit;

import android.app.Application;

import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.component.DaggerAppComponent;
import com.pelvevik.modulelogin.di.module.AppModule;

/**
 * 全局的dagger2依赖AppComponent配置
 */
public class BaseModuleKit {
    private static BaseModuleKit instance;
    private AppComponent component;

    public static BaseModuleKit getInstance() {
        if (instance == null) {
            synchronized (BaseModuleKit.class) {
                if (instance == null) {
                    instance = new BaseModuleKit();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before getComponent, which returns null until then.
     */
    public BaseModuleKit init(Application application) {
        // Calling init again builds a new component, so objects cached by the previous one are no
        // longer returned.
        component = DaggerAppComponent.builder().appModule(new AppModule(application)).build();
        return this;
    }

    public AppComponent getComponent() {
        return component;
    }
}
