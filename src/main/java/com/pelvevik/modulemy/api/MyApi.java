/*
 * Retrofit service for the my module: labour workers and their lock authorisations, room changes,
 * check-in records, lock devices, card issuing, region lookups and Xq listings. Every method takes
 * its full endpoint through @Url, so the caller builds the path, including any ids for DELETE
 * calls; @Query values are appended as query parameters and @Body objects are serialised by the
 * configured converter. Each call returns an RxJava 1 Observable that sends the request on
 * subscription and emits a BaseResponse, typed with a bean where the payload is parsed and raw
 * otherwise.
 */
package com.pelvevik.modulemy.api;

import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.IDBean;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRecordBean;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRoomBean;
import com.pelvevik.modulemy.mvp.model.ChangeAuthUserBean;
import com.pelvevik.modulemy.mvp.model.ChangeRoomBean;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.CreateEmployeeBean;
import com.pelvevik.modulemy.mvp.model.CreateRecordBean;
import com.pelvevik.modulemy.mvp.model.CreateXqBean;
import com.pelvevik.modulemy.mvp.model.DeviceBean;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.EmployeeEditBean;
import com.pelvevik.modulemy.mvp.model.EmployeeEditCardTypeBean;
import com.pelvevik.modulemy.mvp.model.InformationBean;
import com.pelvevik.modulemy.mvp.model.LockAuthV2Params;
import com.pelvevik.modulemy.mvp.model.RecordEditStateBean;
import com.pelvevik.modulemy.mvp.model.RecordListBean;
import com.pelvevik.modulemy.mvp.model.RoomBean;
import com.pelvevik.modulemy.mvp.model.UpdateDeviceParams;
import com.pelvevik.modulemy.mvp.model.VerifyRoomNameBean;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;
import com.pelvevik.modulemy.mvp.model.XqListBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeResultBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Paged calls take page and perPage as query parameters; getRecordList is overloaded, and the
 * four-argument form adds a state filter. The region lookups getCityByProvinceCode,
 * getAreasByCityCode and getStreetsByAreaCode each take a code from the level above, starting from
 * getProvince. selectXqByLbsList sends gcjLon and gcjLat doubles, selectXqByCityList a cityCode,
 * both beside jurisdictionName. Retrofit leaves a null String query value out of the URL.
 */
public interface MyApi {
    //------------劳务工-----------

    /**
     * 获取劳务工员工信息列表
     */
    @GET
    Observable<BaseResponse<EmployeeBean>> getEmployeeList(@Url String url, @Query("page") int page, @Query("perPage") int perPage);

    /**
     * 获取劳务工授权配置
     */
    @GET
    Observable<BaseResponse> getEmployeeAuthConfig(@Url String url);

    /**
     * 创建劳务工员工
     */
    @POST
    Observable<BaseResponse<IDBean>> createEmployee(@Url String url, @Body CreateEmployeeBean params);

    /**
     * 编辑劳务工员工
     */
    @PUT
    Observable<BaseResponse> editEmployee(@Url String url, @Body EmployeeEditBean params);

    /**
     * 编辑劳务工员工证件类型
     */
    @PUT
    Observable<BaseResponse> editEmployeeCardType(@Url String url, @Body EmployeeEditCardTypeBean params);

    /**
     * 获取劳务工员工详情
     */
    @GET
    Observable<BaseResponse<EmployeeBean>> getEmployeeDetail(@Url String url, @Query("employeeId") String employeeId);

    /**
     * 添加员工房源验证房间号名称是否已有
     */
    @GET
    Observable<BaseResponse<VerifyRoomNameBean>> verifyRoomName(@Url String url, @Query("roomId") String roomId, @Query("placeName") String placeName);

    /**
     * 创建员工数据的小区
     */
    @POST
    Observable<BaseResponse<IDBean>> createXiaoqu(@Url String url, @Body CreateXqBean body);

    /**
     * 获取房间列表数据
     */
    @GET
    Observable<BaseResponse<RoomBean>> getRoomByEmployee(@Url String url, @Query("employeeId") String employeeId, @Query("authType") int authType);

    /**
     * 推送员工开锁授权
     */
    @POST
    Observable<BaseResponse> lockAuthV2(@Url String url, @Body LockAuthV2Params body);

    /**
     * 劳务工的锁信息显示
     */
    @GET
    Observable<BaseResponse<WorkerLockDeviceDetailBean>> getWorkerLockDeviceDetail(@Url String url, @Query("employeeId") String employeeId);

    /**
     * 离职
     */
    @DELETE
    Observable<BaseResponse> leaveOfficeEmployee(@Url String url);

    /**
     * 取消授权
     */
    @DELETE
    Observable<BaseResponse> removeLockAuth(@Url String url, @Query("infoId") String infoId);

    //------------劳务工改版-----------

    /**
     * 获取授权记录列表数据
     */
    @GET
    Observable<BaseResponse<ChangeAuthRecordBean>> getChangeAuthRecordList(@Url String url, @Query("page") int page, @Query("perPage") int perPage);

    /**
     * 获取换房列表数据
     */
    @GET
    Observable<BaseResponse<ChangeAuthRoomBean>> getChangeRoomList(@Url String url);

    /**
     * 通过ID二维码获取用户信息
     */
    @GET
    Observable<BaseResponse<ChangeAuthUserBean>> getUserInfoByErcode(@Url String url, @Query("idQrCode") String idQrCode);

    /**
     * 换房
     */
    @POST
    Observable<BaseResponse> changeRoom(@Url String url, @Body ChangeRoomBean body);

    /**
     * 通过登记日期获取已登记房间集合
     */
    @GET
    Observable<BaseResponse<RoomListBean>> getCheckInRooms(@Url String url, @Query("date") String date);

    //------------入住登记-----------

    /**
     * 获取登记记录列表
     */
    @GET
    Observable<BaseResponse<RecordListBean>> getRecordList(@Url String url, @Query("page") int page, @Query("perPage") int perPage);

    /**
     * 获取登记记录列表-根据是否完成
     */
    @GET
    Observable<BaseResponse<RecordListBean>> getRecordList(@Url String url, @Query("page") int page, @Query("perPage") int perPage, @Query("state") int state);

    /**
     * 获取登记记录信息
     */
    @GET
    Observable<BaseResponse<InformationBean>> getInformation(@Url String url);

    /**
     * 保存登记记录信息
     */
    @POST
    Observable<BaseResponse<IDBean>> saveInformation(@Url String url, @Body InformationBean body);

    /**
     * 修改登记记录信息
     */
    @PUT
    Observable<BaseResponse> editInformation(@Url String url, @Body InformationBean body);

    /**
     * 获取门锁设备列表
     */
    @GET
    Observable<BaseResponse<DeviceBean>> getDeviceList(@Url String url);

    /**
     * 更新门锁设备名称
     */
    @PUT
    Observable<BaseResponse> updateDeviceName(@Url String url, @Body UpdateDeviceParams params);

    /**
     * 删除门锁设备
     */
    @DELETE
    Observable<BaseResponse> deleteDevice(@Url String url);

    //通过手机验证码发卡
    @POST
    Observable<BaseResponse<MackCardCodeResultBean>> mackCardByPhoneCode(@Url String url, @Body MackCardCodeBean bodybean);

    //用户卡片注册接口(根据标签码)
    @POST
    Observable<BaseResponse> mackCardByNFC(@Url String url, @Body MackCardAddLockBean information);

    /**
     * 获取发卡类型
     */
    @GET
    Observable<BaseResponse> getMackCardType(@Url String url, @Query("employeeId") String employeeId);

    /**
     * 根据名称查询城市信息
     */
    @GET
    Observable<BaseResponse<CityBean>> getAllCities(@Url String url, @Query("name") String name);

    //根据省份编码获取城市信息
    @GET
    Observable<BaseResponse<CityBean>> getCityByProvinceCode(@Url String url, @Query("provinceCode") String provinceCode);

    //根据城市编码查询区县信息
    @GET
    Observable<BaseResponse<CityBean>> getAreasByCityCode(@Url String url, @Query("cityCode") String cityCode);

    //根据区县编码查询街道/乡镇信息
    @GET
    Observable<BaseResponse<CityBean>> getStreetsByAreaCode(@Url String url, @Query("areaCode") String areaCode);

    //省份
    @GET
    Observable<BaseResponse<CityBean>> getProvince(@Url String url);

    //记录已读
    @POST
    Observable<BaseResponse> readRecordNotice(@Url String url);

    //修改入住记录的完成按钮状态
    @PUT
    Observable<BaseResponse> editRecordState(@Url String url, @Body RecordEditStateBean bean);

    //编辑入住记录提交
    @PUT
    Observable<BaseResponse> editRecored(@Url String url, @Body CreateRecordBean body);

    //提交入住记录
    @POST
    Observable<BaseResponse> createRecored(@Url String url, @Body CreateRecordBean body);

    //通过经纬度显示附近小区
    @GET
    Observable<BaseResponse<XqListBean>> selectXqByLbsList(@Url String url, @Query("page") int page, @Query("perPage") int perPage, @Query("jurisdictionName") String jurisdictionName,
                                                           @Query("gcjLon") double gcjLon, @Query("gcjLat") double gcjLat);

    //根据城市显示小区
    @GET
    Observable<BaseResponse<XqListBean>> selectXqByCityList(@Url String url, @Query("page") int page, @Query("perPage") int perPage, @Query("jurisdictionName") String jurisdictionName,
                                                            @Query("cityCode") String cityCode);

}
