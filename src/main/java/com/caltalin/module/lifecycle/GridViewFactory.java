/*
 * Intercepts layout inflation for one Activity and replaces GridView tags whose id matches the ids
 * registered with the module manager by the two module grid widgets. It keeps references to those
 * grids for GridViewProvider callers. The ids must be registered for the activity before the
 * layout is inflated, and the stored grids are only set once inflation has reached them.
 */
package com.caltalin.module.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.caltalin.CaltalinManager;
import com.caltalin.module.api.GridViewProvider;
import com.caltalin.module.widget.AvailableModuleGrid;
import com.caltalin.module.widget.UnavailableModuleGrid;

public class GridViewFactory implements GridViewProvider {
    private Activity activity;
    private AvailableModuleGrid checkedView;
    private UnavailableModuleGrid uncheckedView;

    public GridViewFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        // Every other tag name, and GridViews with no matching id, go to the Activity's own
        // onCreateView.
        if (!name.equals("GridView")) {
            return activity.onCreateView(parent, name, context, attrs);
        }

        // 解析并识别 GridView 的 id 属性，并生成布局
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("id")) {
                // Falls back to 0 when the attribute is not a resource reference.
                int checked = attrs.getAttributeResourceValue(i, 0);
                // 根据id解析布局为可用或不可用模块框
                if (checked == CaltalinManager.obj().module().checkedGridViewId(activity)) {
                    return checkedView = new AvailableModuleGrid(context, attrs);
                }
                if (checked == CaltalinManager.obj().module().uncheckedGridViewId(activity)) {
                    return uncheckedView = new UnavailableModuleGrid(context, attrs);
                }
            }
        }

        return activity.onCreateView(parent, name, context, attrs);
    }

    @Override
    public AvailableModuleGrid getCheckedView() {
        return checkedView;
    }

    @Override
    public UnavailableModuleGrid getUncheckedView() {
        return uncheckedView;
    }
}
