/*
 * Process-wide entry point that wires the empty manager and the module manager into an
 * application's activity lifecycle. Each initialize overload picks a different callbacks object,
 * adds the listeners that the chosen managers' initialize calls return, registers that object with
 * the Application, and then initializes the shared-preference singleton. Both managers are created
 * with the instance, so empty() and module() return non-null objects even before initialize runs.
 */
package com.caltalin;

import android.app.Application;

import com.caltalin.empty.activity.EmptyPluginProvider;
import com.caltalin.empty.EmptyManagerImpl;
import com.caltalin.empty.api.IEmptyApplicationOption;
import com.caltalin.empty.api.IEmptyManager;
import com.caltalin.lifecycle.BaseInflaterCallbacks;
import com.caltalin.lifecycle.DefaultInflaterCallbacks;
import com.caltalin.manager.SharedPreferenceManager;
import com.caltalin.module.ModuleManager;
import com.caltalin.module.api.IModuleManager;
import com.caltalin.module.api.IModuleOptions;
import com.caltalin.module.api.IModuleProvider;
import com.caltalin.module.lifecycle.ModulePluginHost;

public class CaltalinManager {
    /**
     * Volatile so a thread that sees a non-null value also sees a fully constructed instance under
     * double-checked locking.
     */
    private static volatile CaltalinManager sInstance;
    private BaseInflaterCallbacks mLifecycle;

    private IEmptyManager mEmptyManager = new EmptyManagerImpl();
    private IModuleManager mModuleManager = new ModuleManager();

    public static final String CALTALIN_MODULE_BROADCAST_ACTION_MODULE_CHANGED = "caltalin.module.action.MODULE_CHANGED";

    private CaltalinManager() {}

    public static CaltalinManager obj() {
        // The second null check inside the lock stops two racing threads from each building an
        // instance.
        if (sInstance == null) {
            synchronized (CaltalinManager.class) {
                if (sInstance == null) {
                    sInstance = new CaltalinManager();
                }
            }
        }
        return sInstance;
    }

    public IEmptyManager empty() {
        return mEmptyManager;
    }

    /**
     * Empty-only setup: only the empty manager's listener is attached, and the module manager
     * stays uninitialized.
     */
    public void initialize(Application application, IEmptyApplicationOption emptyApplicationOption) {
        mLifecycle = new EmptyPluginProvider();
        mLifecycle.addListener(mEmptyManager.initialize(emptyApplicationOption));
        application.registerActivityLifecycleCallbacks(mLifecycle);

        SharedPreferenceManager.obj().initialize(application);
    }

    public void initialize(
            Application application,
            IEmptyApplicationOption emptyApplicationOption,
            IModuleOptions moduleApplicationOptions,
            IModuleProvider moduleProvider
    ) {
        // Combined setup: the empty listener is added before the module listener on the same
        // callbacks object.
        mLifecycle = new DefaultInflaterCallbacks();
        mLifecycle.addListener(mEmptyManager.initialize(emptyApplicationOption));
        mLifecycle.addListener(mModuleManager.initialize(application, moduleApplicationOptions, moduleProvider));
        application.registerActivityLifecycleCallbacks(mLifecycle);

        SharedPreferenceManager.obj().initialize(application);
    }

    public void initialize(
            Application application,
            IModuleOptions moduleApplicationOptions,
            IModuleProvider moduleProvider
    ) {
        // Module-only setup: mEmptyManager is never initialized on this path.
        mLifecycle = new ModulePluginHost();
        mLifecycle.addListener(mModuleManager.initialize(application, moduleApplicationOptions, moduleProvider));
        application.registerActivityLifecycleCallbacks(mLifecycle);

        SharedPreferenceManager.obj().initialize(application);
    }

    public IModuleManager module() {
        return mModuleManager;
    }
}
