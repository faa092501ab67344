package com.pelvevik.jisu.mvp.model;

import com.pelvevik.foundation.model.FdtDictBean;

/**
 * 字典项 (lrs_sys_dict_display)，与 foundation 的 FdtDictBean 同一结构
 */
public class DictBean extends FdtDictBean {
}
