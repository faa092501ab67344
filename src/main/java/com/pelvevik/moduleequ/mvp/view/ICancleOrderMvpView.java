/*
 * View contract that supplies a CancleOrderBean and is told when the cancellation succeeds.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.moduleequ.mvp.model.CancleOrderBean;

public interface ICancleOrderMvpView extends IBaseView{
    void cancleSucc();

    CancleOrderBean getCancleOrderBean();
}
