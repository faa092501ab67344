package com.caltalin.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of modules not in use; GridViewFactory creates it in place of the layout's GridView.
 */
public class UnavailableModuleGrid extends GridView {

    public UnavailableModuleGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
