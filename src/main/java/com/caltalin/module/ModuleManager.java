/*
 * Keeps, per Activity, the layout ids of the grid showing chosen modules and of the grid showing
 * the rest. After initialize it also owns the options, the data provider and a ModuleDaoManager
 * built over a database helper. initialize returns a ModuleLifecycle for the inflation callbacks.
 * The id setters are ignored until initialize has run, and the module list queries need it too,
 * because the DAO is only created there.
 */
package com.caltalin.module;

import android.app.Activity;
import android.app.Application;

import androidx.collection.ArrayMap;

import com.caltalin.lifecycle.InflaterListener;
import com.caltalin.module.api.IModuleManager;
import com.caltalin.module.api.IModuleOptions;
import com.caltalin.module.api.IModuleProvider;
import com.caltalin.module.dao.ModuleDaoManager;
import com.caltalin.module.dao.ModuleItem;
import com.caltalin.module.db.ModuleDbHelper;
import com.caltalin.module.lifecycle.ModuleLifecycle;

import java.util.List;
import java.util.Map;

/**
 * @description 模块管理类
 */
public class ModuleManager implements IModuleManager {
    /**
     * Activity keys map to GridView resource ids, starting with capacity 1; entries stay until the
     * matching remove method is called.
     */
    private Map<Activity, Integer> checkedViews, uncheckedViews;
    private IModuleOptions options;
    private IModuleProvider provider;
    private ModuleDaoManager daoManager;
    private boolean initialized;

    public ModuleManager() {
        checkedViews = new ArrayMap<>(1);
        uncheckedViews = new ArrayMap<>(1);
        initialized = false;
    }

    @Override
    public List<ModuleItem> available() {
        return daoManager.getAvailable();
    }

    @Override
    public int checkedGridViewId(Activity activity) {
        // An Activity with no registered id yields 0 rather than unboxing null.
        return checkedViews.get(activity) == null ? 0 : checkedViews.get(activity);
    }

    @Override
    public IModuleManager checkedGridViewId(Activity activity, int id) {
        // Before initialize the id is dropped, so the grid factory will not recognise this grid.
        if (!initialized) {
            return this;
        }
        checkedViews.put(activity, id);
        return this;
    }

    @Override
    public ModuleDaoManager getModuleDaoManager() {
        return daoManager;
    }

    @Override
    public IModuleOptions getModuleOptions() {
        return options;
    }

    @Override
    public InflaterListener initialize(Application application, IModuleOptions options, IModuleProvider provider) {
        initialized = true;
        this.options = options;
        this.provider = provider;
        // The options' version() becomes the database version passed to the helper.
        daoManager = new ModuleDaoManager(
                new ModuleDbHelper(application, options.version()),
                provider
        );
        return new ModuleLifecycle();
    }

    @Override
    public void removeCheckedGridViewId(Activity activity) {
        checkedViews.remove(activity);
    }

    @Override
    public void removeUncheckedGridViewId(Activity activity) {
        uncheckedViews.remove(activity);
    }

    @Override
    public List<ModuleItem> unavailable() {
        return daoManager.getUnavailable();
    }

    @Override
    public int uncheckedGridViewId(Activity activity) {
        return uncheckedViews.get(activity) == null ? 0 : uncheckedViews.get(activity);
    }

    @Override
    public IModuleManager uncheckedGridViewId(Activity activity, int id) {
        if (!initialized) {
            return this;
        }
        uncheckedViews.put(activity, id);
        return this;
    }
}
