package com.caltalin.module.api;

import android.app.Activity;
import android.app.Application;

import com.caltalin.lifecycle.InflaterListener;
import com.caltalin.module.dao.ModuleDaoManager;
import com.caltalin.module.dao.ModuleItem;

import java.util.List;

/**
 * @description API > 模块管理接口
 */
public interface IModuleManager {
    /**
     * 获取可用模块列表
     */
    List<ModuleItem> available();

    /**
     * 获取checked模块GridView的id
     */
    int checkedGridViewId(Activity activity);

    /**
     * 设置checked模块GridView的id
     */
    IModuleManager checkedGridViewId(Activity activity, int id);

    /**
     * 获取Dao管理器
     */
    ModuleDaoManager getModuleDaoManager();

    /**
     * 获取模块配置信息
     */
    IModuleOptions getModuleOptions();

    /**
     * 初始化
     *
     * @param application 应用上下文
     * @param options     模块框架初始化参数，基础配置
     * @param provider    模块数据提供器
     */
    InflaterListener initialize(Application application, IModuleOptions options, IModuleProvider provider);

    /**
     * 清空checked模块GridView的id
     */
    void removeCheckedGridViewId(Activity activity);

    /**
     * 清空unChecked模块GridView的id
     */
    void removeUncheckedGridViewId(Activity activity);

    /**
     * 获取不可用模块列表
     */
    List<ModuleItem> unavailable();

    /**
     * 获取unChecked模块GridView的id
     */
    int uncheckedGridViewId(Activity activity);

    /**
     * 设置unChecked模块GridView的id
     */
    IModuleManager uncheckedGridViewId(Activity activity, int id);
}
