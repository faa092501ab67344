/*
 * Declares the login module's Retrofit endpoints for portals, login, first-time activation,
 * password reset and app update checks, each returning an RxJava Observable of BaseResponse. Every
 * method except getPortals takes its target through @Url, so the caller supplies the full path and
 * may point a call at any host. @Query values are appended to that path, and @Body objects are
 * serialized by whatever converter the Retrofit instance was built with.
 */
package com.pelvevik.modulelogin.api;

import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.mvp.model.bean.CheckVersionBean;
import com.pelvevik.modulelogin.mvp.model.bean.LoginAndRegBean;
import com.pelvevik.modulelogin.mvp.model.bean.LoginRequestBean;
import com.pelvevik.modulelogin.mvp.model.bean.PinCodeRequestBean;
import com.pelvevik.modulebase.mvp.model.bean.PortalsBean;
import com.pelvevik.modulelogin.mvp.model.bean.RegRequestBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface LoginApi {

    /**
     * Relative path, resolved against the Retrofit base URL; this is the only endpoint whose path
     * is fixed in the interface.
     */
    @GET("practitioner-api/v1/portals.json")
    Observable<BaseResponse<PortalsBean>> getPortals();

    //---------------------------登陆接口---------------------------------------
    //登陆
    @POST
    Observable<BaseResponse<LoginAndRegBean>> login(@Url String url, @Body LoginRequestBean loginRequestBean);

    //初次激活账号验证短信验证码
    @GET
    Observable<BaseResponse> verifyCode(@Url String action, @Query("phone") String phone, @Query("code") String code);

    //激活时创建登录密码
    @PUT
    Observable<BaseResponse> setPassword(@Url String action, @Query("password") String password);

    //注册激活
    @POST
    Observable<BaseResponse<LoginAndRegBean>> regAccount(@Url String action, @Body RegRequestBean regRequestBean);


    //------------------------------密码修改-----------------------------------------
    //获取原有密码验证码
    @POST
    Observable<BaseResponse> getPinCode(@Url String action, @Body PinCodeRequestBean pinCodeRequestBean);

    //修改密码
    @PUT
    Observable<BaseResponse> updatePsdReal(@Url String action, @Query("taskId") String taskId, @Query("password") String password);

    //app更新
    @GET
    Observable<BaseResponse<CheckVersionBean>> app_releases(@Url String path, @Query("packageName") String packageName, @Query("versionNumber") int versionNumber);


}
