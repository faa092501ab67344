/*
 * View contract that supplies a CreateDeviceRepBean and receives either a BookingResultBean on
 * success or an error message on failure.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.moduleequ.mvp.model.BookingResultBean;
import com.pelvevik.moduleequ.mvp.model.CreateDeviceRepBean;

public interface IEquiomentRepMvpView extends IBaseView{
    CreateDeviceRepBean getCreateDeviceRepBean();

    void createEquiomentRepSucc(BookingResultBean bookingResultBean);

    void createEquiomentRepFail(String msg);

}
