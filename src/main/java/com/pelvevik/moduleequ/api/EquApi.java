package com.pelvevik.moduleequ.api;

import com.pelvevik.jisu.mvp.model.SalePhoneBean;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.moduleequ.mvp.model.BookingDeviceBean;
import com.pelvevik.moduleequ.mvp.model.BookingOrderBean;
import com.pelvevik.moduleequ.mvp.model.BookingOrderDetailBean;
import com.pelvevik.moduleequ.mvp.model.BookingResultBean;
import com.pelvevik.moduleequ.mvp.model.CancleOrderBean;
import com.pelvevik.moduleequ.mvp.model.CreateBookingBean;
import com.pelvevik.moduleequ.mvp.model.CreateDeviceRepBean;
import com.pelvevik.moduleequ.mvp.model.DeviceWifiPsdBean;
import com.pelvevik.moduleequ.mvp.model.EquRoomBean;
import com.pelvevik.moduleequ.mvp.model.MyDeviceBean;
import com.pelvevik.moduleequ.mvp.model.PayMentResultBean;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;
import com.pelvevik.moduleequ.mvp.model.RoomWifiAuthBean;
import com.pelvevik.moduleequ.mvp.model.pay.OrderStateBean;
import com.pelvevik.modulemy.mvp.model.CityBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 设备模块API
 */
public interface EquApi {
    /**
     * 根据城市编码获取行政区域
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<CityBean>> getAreasByCityCode(@Url String url,@Query("cityCode") String cityId);

    /**
     * 根据省编码获取城市列表
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<CityBean>> getCityByProvinceCode(@Url String url,@Query("provinceCode")String proviceCode);

    /**
     * 获取业务咨询电话
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<SalePhoneBean>> getPhone(@Url String url);

    /**
     * 获取订单状态
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<OrderStateBean>> getOrderState(@Url String url);

    /**
     * 获取房间列表
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<EquRoomBean>> getEquRoomList(@Url String url);

    /**
     * 获取设备列表
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<MyDeviceBean>> getMyDeviceList(@Url String url);

    /**
     * 获取省列表
     * @return
     */
    @GET
    Observable<BaseResponse<CityBean>> getProvince(@Url String url);


    /**
     * 创建上门安装订单
     * @param url
     * @param bean
     * @return
     */
    @POST
    Observable<BaseResponse<BookingResultBean>> createInstallOrder(@Url String url, @Body CreateBookingBean bean);

    /**
     * 可预约设备列表
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<BookingDeviceBean>>  getBookingEquipmentList(@Url String url, @Query("divisionCode") String divisionCode);

    /**
     * 获取预约订单列表
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<BookingOrderBean>> getBookingOrderList(@Url String url, @Query("page") int page, @Query("perPage") int perPage);

    /**
     * 获取预约订单详情
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<BookingOrderDetailBean>> getBookingOrderDetail(@Url String url);

    /**
     * 取消上门安装/维修订单
     * @param url
     * @return
     */
    @PUT
    Observable<BaseResponse> cancleOrder(@Url String url, @Body CancleOrderBean cancleOrderBean);

    /**
     * 创建设备维修订单
     * @param url
     * @return
     */
    @POST
    Observable<BaseResponse<BookingResultBean>> createEquiomentRep(@Url String url, @Body CreateDeviceRepBean createDeviceRepBean);

    /**
     * 请求设备生成的WiFi密码
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<DeviceWifiPsdBean>> getDeviceWifiPsd(@Url String url, @Query("roomId")String roomId);

    /**
     * 绑定房间无线认证
     * @param url
     * @return
     */
    @POST
    Observable<BaseResponse> roomWifiAuth(@Url String url, @Body RoomWifiAuthBean roomWifiAuthBean);

    /**
     * 预约订单支付获取支付信息
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<PayMentResultBean>> getPayInfo(@Url String url, @Query("orderNumber") String orderNumber, @Query("paymentType") int paymentType, @Query("paymentAmount") double paymentAmount, @Query("appId") String appId);

    /**
     * 根据订单id获取支付详情
     * @param url
     * @param orderId
     * @return
     */
    @GET
    Observable<BaseResponse<PaymentDetailBean>> getPaymentDetailList(@Url String url, @Query("orderId") String orderId);


}
