package com.caltalin.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of modules in use; GridViewFactory creates it in place of the layout's GridView.
 */
public class AvailableModuleGrid extends GridView {

    public AvailableModuleGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
