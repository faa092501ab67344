/*
 * LayoutInflater.Factory2 that offers each view to the activity's ViewFactory list in order and
 * falls back to the activity's own onCreateView.
 */
package com.caltalin.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

class InflaterFactory implements LayoutInflater.Factory2 {

    private Activity activity;
    private List<ViewFactory> factories;

    InflaterFactory(Activity activity, List<ViewFactory> factories) {
        this.activity = activity;
        this.factories = factories;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The parentless variant reuses the four-argument path with a null parent.
        return this.onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attr) {
        // The first non-null view wins. For example, if the first factory returns a view, later
        // factories are never asked for that tag.
        for (ViewFactory factory : factories) {
            View result = factory.createView(view, name, context, attr);
            if (result != null) {
                return result;
            }
        }
        return activity.onCreateView(view, name, context, attr);
    }

    List<ViewFactory> getFactories() {
        return factories;
    }

}
