/*
 * Supplies the inflation callbacks with one GridViewFactory per Activity, in a fresh list each
 * call, so each Activity's grids are recognised by its own factory.
 */
package com.caltalin.module.lifecycle;

import android.app.Activity;

import com.caltalin.lifecycle.BaseInflaterCallbacks;
import com.caltalin.lifecycle.ViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 为每个Activity创建模块GridView的ViewFactory
 */
public class ModulePluginHost extends BaseInflaterCallbacks {
    @Override
    protected List<ViewFactory> createFactories(Activity activity) {
        List<ViewFactory> factories = new ArrayList<>(1);
        factories.add(new GridViewFactory(activity));
        return factories;
    }
}
