/*
 * Declares the Retrofit endpoints behind the work module's check-in, room, order, lock and device
 * screens. Each endpoint returns an RxJava 1 Observable that wraps a BaseResponse. Every method
 * takes its address through @Url, so the caller supplies the whole endpoint path and the interface
 * fixes only the HTTP verb, the query names and the body type. @Query arguments become URL
 * parameters, and @Body objects are serialized by whatever converter the Retrofit instance was
 * built with. A request is sent only when its Observable is subscribed, so the presenters that
 * receive WorkApi decide threading and error handling.
 */
package com.pelvevik.modulework.api;

import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.IDBean;
import com.pelvevik.moduleequ.mvp.model.DeviceWifiPsdBean;
import com.pelvevik.moduleequ.mvp.model.RoomWifiAuthBean;
import com.pelvevik.modulework.mvp.model.AccreditCodeBean;
import com.pelvevik.modulework.mvp.model.ChangeRoomBean;
import com.pelvevik.modulework.mvp.model.CheckInBean;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.modulework.mvp.model.CheckInDedayBean;
import com.pelvevik.modulework.mvp.model.CheckInEditBean;
import com.pelvevik.modulework.mvp.model.CheckInNoCardBean;
import com.pelvevik.modulework.mvp.model.CheckInNoCardResultBean;
import com.pelvevik.modulework.mvp.model.CheckInNoFaceBean;
import com.pelvevik.modulework.mvp.model.CheckInStateBean;
import com.pelvevik.modulework.mvp.model.CheckOrderIdNumBean;
import com.pelvevik.modulework.mvp.model.CountryListBean;
import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;
import com.pelvevik.modulework.mvp.model.FutureStayinBean;
import com.pelvevik.modulework.mvp.model.LockInfoBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeResultBean;
import com.pelvevik.modulework.mvp.model.OrderEditStateBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.model.RoomIdAuthConfigBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.RoomSetTypeBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.model.SmsPasswordBean;
import com.pelvevik.modulework.mvp.model.SuspectReportBean;
import com.pelvevik.modulework.mvp.model.UpdateRoomsTypeBean;
import com.pelvevik.modulework.mvp.model.VerifyCheckInTimeBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Methods typed as raw BaseResponse carry no payload class, so callers get only the untyped
 * response; the others wrap the bean named in the generic argument.
 */
public interface WorkApi {
    /**
     * All three values are plain query parameters; Retrofit leaves out any String argument passed
     * as null instead of sending it empty.
     */
    @GET
    Observable<BaseResponse<VerifyCheckInTimeBean>> verifyCheckInTime(@Url String url,
                                                                      @Query("roomId") String roomId,
                                                                      @Query("enterDate") String enterDate,
                                                                      @Query("checkOutDate") String checkOutDate);

    /**
     * Posts the same ChangeRoomBean shape that changeRoom sends with PUT, but this call is a POST
     * and its reply carries a CheckInBean.
     */
    @POST
    Observable<BaseResponse<CheckInBean>> checkInAgain(@Url String url,
                                                       @Body ChangeRoomBean changeRoomBean);

    /**
     * page and perPage are ints, so they are always sent, while null roomId, begin or end are
     * dropped; for example page 2, perPage 20 adds page=2&perPage=20.
     */
    @GET
    Observable<BaseResponse<OpenDoorInfoBean>> getOpenDoorInfoList(@Url String url, @Query("roomId") String roomId, @Query("begin") String begin, @Query("end") String end, @Query("page") int page, @Query("perPage") int perPage);

    @GET
    Observable<BaseResponse<CountryListBean>> getCountrys(@Url String url, @Query("typeList") List<String> typeList);

    /**
     * Both values travel in the query string, and either one passed as null is omitted from the
     * request.
     */
    @GET
    Observable<BaseResponse<CheckOrderIdNumBean>> checkOrderIdNumber(@Url String url, @Query("identificationNumber") String identificationNumber,
                                                                     @Query("orderId") String orderId);

    /**
     * entryPassengerId is the only parameter added to the url.
     */
    @GET
    Observable<BaseResponse<SmsPasswordBean>> getSmsPassword(@Url String url, @Query("entryPassengerId") String entryPassengerId);

    /**
     * Retrofit uses only the annotation value for the wire name, so the request carries roomId
     * whatever the Java parameter is called.
     */
    @GET
    Observable<BaseResponse<LockInfoBean>> getLockInfo(@Url String url, @Query("roomId") String roomld);

    /**
     * Takes the same roomId query as getLockInfo, but the reply is parsed as DeviceWifiPsdBean.
     */
    @GET
    Observable<BaseResponse<DeviceWifiPsdBean>> getDeviceWifiPsd(@Url String url, @Query("roomId") String roomId);

    /**
     * Adds nothing to the url, so anything that selects the code must already be part of the url
     * string.
     */
    @GET
    Observable<BaseResponse<AccreditCodeBean>> getAccreditCode(@Url String url);

    @POST
    Observable<BaseResponse> bindLock(@Url String url, @Query("imei") String imei);

    /**
     * Adds neither query nor body, so whatever identifies the lock to unbind has to be inside the
     * url.
     */
    @DELETE
    Observable<BaseResponse> unbindLock(@Url String url);

    /**
     * Both lists become repeated query keys, and Integer elements are turned into strings; for
     * example orderState [1, 2] adds orderState=1&orderState=2.
     */
    @GET
    Observable<BaseResponse<FutureStayinBean>> getFutureStayin(@Url String url, @Query("dateBegin") String dateBegin,
                                                               @Query("dateEnd") String dateEnd, @Query("roomTypeIdList") List<String> roomTypeIdList,
                                                               @Query("orderState") List<Integer> orderState);

    /**
     * 获取房间类型列表
     */
    @GET
    Observable<BaseResponse<RoomTypeBean>> getRoomTypesList(@Url String url);

    /**
     * 添加房间类型
     */
    @POST
    Observable<BaseResponse> addRoomType(@Url String url, @Body RoomTypeBean roomTypeBean);

    /**
     * 更新房间类型
     */
    @PUT
    Observable<BaseResponse> updateRoomType(@Url String url, @Body RoomTypeBean roomTypeBean);

    /**
     * 删除房间类型
     */
    @DELETE
    Observable<BaseResponse> deleteRoomType(@Url String url);

    /**
     * 房间列表
     */
    @GET
    Observable<BaseResponse<RoomSetTypeBean>> getRoomList(@Url String url, @Query("page") int page,
                                                          @Query("perPage") int perpage, @Query("state") int state,
                                                          @Query("roomTypeIdList") List<String> roomTypeIdList);

    /**
     * 批量修改房间类型
     */
    @PATCH
    Observable<BaseResponse> setRoomsType(@Url String url, @Body UpdateRoomsTypeBean updateRoomsTypeBean);

    /**
     * placeId is the single query parameter and is left out when null.
     */
    @GET
    Observable<BaseResponse<RoomIdAuthConfigBean>> getRoomIdAuthConfig(@Url String url, @Query("placeId") String placeId);

    /**
     * The body type is imported from the moduleequ package but is posted through this work API.
     */
    @POST
    Observable<BaseResponse> roomWifiAuth(@Url String url, @Body RoomWifiAuthBean body);

    /**
     * Posts order edits with an EditOrderInfoBean, while editOrderState changes the state with PUT
     * and a different body type.
     */
    @POST
    Observable<BaseResponse> editOrderInfo(@Url String url, @Body EditOrderInfoBean editOrderInfoBean);

    /*更新订单状态*/
    @PUT
    Observable<BaseResponse> editOrderState(@Url String url, @Body OrderEditStateBean bean);

    /*获取入住页*/
    @GET
    Observable<BaseResponse<RoomListBean>> getCheckInRooms(@Url String url,
                                                           @Query("date") String date,
                                                           @Query("roomTypeIdList") List<String> roomTypeId,
                                                           @Query("orderState") List<Integer> stateList);

    /*修改入住时间*/
    @PUT
    Observable<BaseResponse> updateCheckInInfo(@Url String url,
                                               @Body CheckInEditBean checkInBean);


    /*根据订单id获取入住信息*/
    @GET
    Observable<BaseResponse<RoomListBean>> getCheckInInfoByOrderId(@Url String url,
                                                                   @Query("orderId") String orderId);

    /*订单列表与条件搜索订单*/
    @GET
    Observable<BaseResponse<OrderInfoBean>> getOrderList(@Url String url, @Query("page") int page,
                                                         @Query("perPage") int perPage, @Query("orderState") List<Integer> ids,
                                                         @Query("enterDate") String enterDate, @Query("checkOutDate") String checkOutDate,
                                                         @Query("matchSearch") String matchSearch, @Query("searchType") int searchType);

    /*入住接口*/
    @POST
    Observable<BaseResponse<IDBean>> checkInNoFace(@Url String url,
                                                   @Body CheckInNoFaceBean checkInNoFaceBean);

    /*入住接口*/
    @POST
    Observable<BaseResponse<CheckInNoCardResultBean>> checkInNoCard(@Url String url,
                                                                    @Body CheckInNoCardBean checkInNoCardBean);

    /**
     * 核销手机验证码
     */
    @POST
    Observable<BaseResponse<MackCardCodeResultBean>> mackCardByPhoneCode(@Url String url,
                                                                         @Body MackCardCodeBean mackCardCodeBean);

    /**
     * 稍后添加按钮成功请求
     */
    @POST
    Observable<BaseResponse> mackCardAddLock(@Url String url,
                                             @Body MackCardAddLockBean mackCardAddLockBean);

    /**
     * 核销身份证
     */
    @POST
    Observable<BaseResponse<CheckInBean>> checkInByCard(@Url String url,
                                                        @Body CheckInByCardBean checkInByCardBean);

    /**
     * 修改入住状态
     */
    @PUT
    Observable<BaseResponse> updateCheckInState(@Url String url,
                                                @Body CheckInStateBean checkInStateBean);

    /**
     * 更换房间订单
     */
    @PUT
    Observable<BaseResponse> changeRoom(@Url String url, @Body ChangeRoomBean changeRoomBean);

    /**
     * 将办理入住时间改为提前办理入住
     */
    @PUT
    Observable<BaseResponse> checkInDeday(@Url String url, @Body CheckInDedayBean checkInBean);

    /**
     * 取消待付款订单
     */
    @GET
    Observable<BaseResponse> closePayOrder(@Url String url, @Query("orderIds") List<String> orderIdList);

    /**
     * 报备疑似案例
     */
    @POST
    Observable<BaseResponse> createSuspectReport(@Url String url, @Body SuspectReportBean suspectReportBean);
}
