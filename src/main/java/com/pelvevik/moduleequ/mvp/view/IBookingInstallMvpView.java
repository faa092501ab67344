/*
 * Contract for a booking-install screen. It supplies the form bean and total money, and receives
 * the device list, the province, city and area lookups, and the booking creation result.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.moduleequ.mvp.model.BookingDeviceBean;
import com.pelvevik.moduleequ.mvp.model.BookingResultBean;
import com.pelvevik.moduleequ.mvp.model.CreateBookingBean;
import com.pelvevik.modulemy.mvp.model.CityBean;

import java.util.List;

public interface IBookingInstallMvpView extends IBaseView{
    void loadBookingDeviceListSucc(List<BookingDeviceBean> bookingDeviceBeanList);

    /**
     * The province, city and area callbacks report success and failure through one method, flagged
     * by isSucc.
     */
    void loadProvinceState(boolean isSucc , List<CityBean> provinceList);

    void loadCityState(boolean isSucc , List<CityBean> provinceList);

    void loadAreaState(boolean isSucc , List<CityBean> provinceList);

    CreateBookingBean getCreateBookingBean();

    void createBookingInstallSucc(BookingResultBean bookingResultBean);

    void createBookingInstallFail(String msg);

    String getTotalMoney();
}
