/*
 * Contract for a suspect-report screen: it gives the report type and bean and is told when
 * creation succeeds.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.SuspectReportBean;

public interface ISuspectReportMvpView extends IBaseView {

    String getSuspectReportType();

    SuspectReportBean getSuspectReportBean();

    void createSrSucc();
}
