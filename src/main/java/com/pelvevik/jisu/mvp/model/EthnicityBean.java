/*
 * Wraps a single public list of DictBean entries, read and assigned directly.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * 民族
 */
public class EthnicityBean extends BaseBean {
    public List<DictBean> ethnicity;


}
