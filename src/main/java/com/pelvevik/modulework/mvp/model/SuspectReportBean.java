/*
 * Plain holder of three public String fields: room ID, alarm time and description.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class SuspectReportBean extends BaseBean {
    public String roomId;
    public String alarmAt;
    public String description;
}
