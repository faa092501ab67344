/*
 * Declares Retrofit endpoints that return RxJava 1 Observables of BaseResponse. Every method but
 * getPortals takes its whole address as an @Url argument, so the caller chooses the path and the
 * @Query values are appended as query parameters. getPortals alone has a fixed relative path
 * resolved against the Retrofit base URL. A null String @Query argument is left out of the
 * request.
 */
package com.pelvevik.jisu.api;

import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.modulelogin.mvp.model.bean.CheckVersionBean;
import com.pelvevik.jisu.mvp.model.EthnicityBean;
import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.jisu.mvp.model.OpenDoorRoomBean;
import com.pelvevik.modulebase.mvp.model.bean.PortalsBean;
import com.pelvevik.jisu.mvp.model.UserInfBean;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulemy.mvp.model.InformationBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit creates the implementation at runtime, so each method only describes a request, which
 * is sent when its Observable is subscribed.
 */
public interface AppApi {

    /**
     * 获取公共信息
     *
     * @return
     */
    @GET
    Observable<BaseResponse<InformationBean>> getInformation(@Url String url);

    /**
     * 获取登录用户信息
     *
     * @return
     */
    @GET
    Observable<BaseResponse<UserInfBean>> getLoginInfo(@Url String url);

    /**
     * 获取广告信息
     *
     * @return
     */
    @GET
    Observable<BaseResponse<AdvertBean>> getAdInfo(@Url String url, @Query("numbers") String numbers);

    /**
     * 获取开门信息列表
     *
     * @return
     */
    @GET
    Observable<BaseResponse<OpenDoorInfoBean>> getOpenDoorInfoList(@Url String url, @Query("roomId") String roomId, @Query("begin") String begin, @Query("end") String endDate, @Query("page") int page, @Query("perPage") int perPage);


    /**
     * 获取开门房间信息列表
     *
     * @return
     */
    @GET
    Observable<BaseResponse<OpenDoorRoomBean>> getOpenDoorRoomList(@Url String url);


    /**
     * APP 升级
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<CheckVersionBean>> app_releases(@Url String url, @Query("versionCode") String p, @Query("versionNumber") int vc);


    /**
     * @param url           链接
     * @param idCardNumber  身份证号
     * @param industryId    服务行业Id
     * @param practitionerId 从业人员Id
     * @param type          类型
    */
    @GET
    Observable<BaseResponse> checkIsAuth(@Url String url, @Query("idCardNumber") String idCardNumber,@Query("type") int type, @Query("practitionerId") String practitionerId,@Query("industryId")String industryId);


    /**
     * 获取所有门户
     * @return
     */
    @GET("practitioner-api/v1/portals.json")
    Observable<BaseResponse<PortalsBean>> getPortals();

    @GET
    Observable<BaseResponse<EthnicityBean>> getSysDictDisplays(@Url String url,@Query("typeList") List<String> typeList);

    
}
