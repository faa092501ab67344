package com.caltalin.module.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.caltalin.module.dao.ModuleItem;

/**
 * @description API > 模块框架配置接口，呈现模块布局方便交由外部完全控制
 */
public interface IModuleOptions {
    /**
     * 自定义的GridView item适配
     */
    boolean moduleAdapter(View view, ModuleItem item);

    /**
     * 提供自定义的GridView item
     */
    View moduleLayout(Context context, ViewGroup parent);

    /**
     * 数据库版本号
     */
    int version();
}
