package com.caltalin.module.api;

import com.caltalin.module.dao.ModuleItem;

import java.util.List;

/**
 * @description API > 模块数据提供接口
 */
public interface IModuleProvider {
    /**
     * 提供可用模块列表
     */
    List<ModuleItem> available();

    /**
     * 提供不可用模块列表
     */
    List<ModuleItem> unavailable();
}
