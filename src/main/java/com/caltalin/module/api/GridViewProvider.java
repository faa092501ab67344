/*
 * Exposes the two module grids a view factory built during inflation, so the edit lifecycle can
 * fetch them afterwards.
 */
package com.caltalin.module.api;

import com.caltalin.lifecycle.ViewFactory;
import com.caltalin.module.widget.AvailableModuleGrid;
import com.caltalin.module.widget.UnavailableModuleGrid;

/**
 * @description API > 提供已创建的模块GridView
 */
public interface GridViewProvider extends ViewFactory {
    AvailableModuleGrid getCheckedView();

    UnavailableModuleGrid getUncheckedView();
}
