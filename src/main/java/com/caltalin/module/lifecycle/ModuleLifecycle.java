/*
 * Ties one ModuleEditController to each Activity across the inflation callbacks. The controller is
 * created in onCreated, given the two grids in onStarted, and committed and dropped in
 * onDestroyed, when the Activity's registered grid ids are also cleared.
 */
package com.caltalin.module.lifecycle;

import android.app.Activity;

import androidx.collection.ArrayMap;

import com.caltalin.CaltalinManager;
import com.caltalin.lifecycle.InflaterListener;
import com.caltalin.lifecycle.ViewFactory;
import com.caltalin.module.api.GridViewProvider;
import com.caltalin.module.edit.ModuleEditController;

import java.util.List;
import java.util.Map;

/**
 * @description 按Activity管理模块编辑控制器
 */
public class ModuleLifecycle implements InflaterListener {

    private Map<Activity, ModuleEditController> editors = new ArrayMap<>(1);

    @Override
    public void onDestroyed(Activity activity) {
        CaltalinManager.obj().module().removeCheckedGridViewId(activity);
        CaltalinManager.obj().module().removeUncheckedGridViewId(activity);

        editors.get(activity).commit();
        editors.remove(activity);
    }

    @Override
    public void onCreated(Activity activity, List<ViewFactory> factories) {
        // Reuses an existing controller so a repeated onCreated for the same Activity does not
        // replace it.
        ModuleEditController editor = editors.get(activity);
        if (editor == null) {
            editor = new ModuleEditController(activity);
        }
        editors.put(activity, editor);
    }

    @Override
    public void onStarted(Activity activity, List<ViewFactory> factories) {
        ModuleEditController editor = editors.get(activity);
        // Without a controller from onCreated nothing is passed on.
        if (editor != null) {
            for (ViewFactory factory : factories) {
                // The scan stops at the first factory that is not a GridViewProvider, so later
                // factories are not examined.
                if (!(factory instanceof GridViewProvider)) {
                    return;
                }
                GridViewProvider grids = (GridViewProvider) factory;
                editor.setGrids(grids.getCheckedView(), grids.getUncheckedView());
            }
        }
    }
}
