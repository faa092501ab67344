/*
 * Supplies each activity with a GridViewFactory and an EmptyLayoutFactory, in that order.
 */
package com.caltalin.lifecycle;

import android.app.Activity;

import com.caltalin.empty.activity.EmptyLayoutFactory;
import com.caltalin.module.lifecycle.GridViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图初始化成功的监听，包括{@link View}及其子类初始化成功的监听，{@link Fragment}不可以
 *
 */
public class DefaultInflaterCallbacks extends BaseInflaterCallbacks {

    @Override
    protected List<ViewFactory> createFactories(Activity activity) {
        // List order matters: InflaterFactory asks GridViewFactory first and uses
        // EmptyLayoutFactory only when GridViewFactory returns null.
        List<ViewFactory> factories = new ArrayList<>(2);
        factories.add(new GridViewFactory(activity));
        factories.add(new EmptyLayoutFactory(activity));
        return factories;
    }

}
