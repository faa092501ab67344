/*
 * Builds the Retrofit client that the app's network calls go through and declares the endpoints it
 * can call. getApiClient joins a base URL, FastJson conversion, RxJava call adaptation and the
 * OkHttp client from ssl(). That client runs every call through FdtHttpCodeInterceptor, which
 * turns 4xx and exact-500 statuses into exceptions before conversion. Each endpoint takes its full
 * or relative path through @Url, and Retrofit resolves relative paths against the base URL.
 * Callers subscribe to the returned Observable, usually with an FdtBaseObserver.
 */
package com.pelvevik.foundation.net;

import com.pelvevik.foundation.model.request.AppManualCheckAuthDTO;
import com.pelvevik.foundation.model.request.AppPractitionerAddressDTO;
import com.pelvevik.foundation.model.request.AppPractitionerNfcDTO;
import com.pelvevik.foundation.model.request.AppRentIdCardAuthDTO;
import com.pelvevik.foundation.model.request.AppRentStaySmsCreateDTO;
import com.pelvevik.foundation.model.request.FeedbackReqModel;
import com.pelvevik.foundation.model.response.AppPractitionerAddressBean;
import com.pelvevik.foundation.model.response.AppReleaseRespBean;
import com.pelvevik.foundation.model.response.AppRentRealNameAuth;
import com.pelvevik.foundation.model.response.DivisionOfChinaAreaVO.AreaBean;
import com.pelvevik.foundation.model.response.AppRentRealNameAuthVO;
import com.pelvevik.foundation.model.response.DivisionOfChinaCityVO.CityBean;
import com.pelvevik.foundation.model.response.DivisionOfChinaSimpleVO.ProvinceBean;
import com.pelvevik.foundation.model.response.TownBean;
import com.pelvevik.foundation.net.converter.FastJsonConverterFactory;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtHttpCodeInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public class ApiWork {

    /**
     * Each call builds a new Retrofit and OkHttpClient, so callers that want to share connections
     * should keep the returned instance. The system property jisu.fdt, when set, replaces the
     * default base URL.
     */
    public static ApiInterface getApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jisu.fdt", "https://api.example:8443/practition-api/v1/"))
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(ssl())
                .build();
        return retrofit.create(ApiInterface.class);
    }

    /**
     * Returns a client with a 10-second connect, read and write timeout. Both interceptors are
     * application interceptors and run in the order they are added, logging first.
     */
    private static OkHttpClient ssl() {
        //开启Log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE level logs nothing; URLs, headers and bodies carry passwords, codes and identity data.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        //创建OkHttpClient对象，使用系统默认的证书校验和主机名校验
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // FdtHttpCodeInterceptor runs here on every call, so an error status never reaches the
        // JSON converter as a normal body.
        OkHttpClient okHttpClient = builder.addInterceptor(loggingInterceptor)
                .addInterceptor(new FdtHttpCodeInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        return okHttpClient;
    }

    public interface ApiInterface {
        /**
         * 实名认证
         */
        @POST
        Observable<FdtBaseResponse> auth_identification(@Url String url, @Body AppRentIdCardAuthDTO dto);
        /**
         * 实名认证结果
         */
        @GET
        Observable<FdtBaseResponse<AppRentRealNameAuth>> auth_identification_result(@Url String url, @Query("taskId") String taskId);
        /**
         * 房间短信核验
         */
        @POST
        Observable<FdtBaseResponse> auth_sms(@Url String url, @Body AppRentStaySmsCreateDTO dto);
        /**
         * 人工核验
         */
        @POST
        Observable<FdtBaseResponse> auth_manual_check(@Url String url, @Body AppManualCheckAuthDTO dto);
        /**
         * 从业者个人资料页面
         */
        @Deprecated
        @GET
        Observable<FdtBaseResponse<AppRentRealNameAuthVO.CollectionBean>> certification(@Url String url);
        /**
         * Sends the new phone number and its SMS code as query parameters on a PUT with no body.
         */
        @PUT
        Observable<FdtBaseResponse> phone_update_by_code(@Url String url, @Query("phone") String phone, @Query("code") String code);
        /**
         * 短信验证 - 从业者个人资料页面
         */
        @GET
        Observable<FdtBaseResponse> sms_validate(@Url String url, @Query("phone") String phone, @Query("code") String smsCode);
        /**
         * 密码修改
         */
        @PUT
        Observable<FdtBaseResponse> update_password(@Url String url, @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);
        /**
         * 首次密码设置
         */
        @PUT
        Observable<FdtBaseResponse> set_password(@Url String url, @Query("password") String password);
        /**
         * 退出登录
         */
        @DELETE
        Observable<FdtBaseResponse> logout(@Url String url);
        /**
         * 设置常做地址
         */
        @PUT
        Observable<FdtBaseResponse> submit_address(@Url String url, @Body AppPractitionerAddressDTO dto);
        /**
         * 获取常做地址
         */
        @GET
        Observable<FdtBaseResponse<AppPractitionerAddressBean>> permanent_address(@Url String url);
        /**
         * 提交反馈信息
         */
        @POST
        Observable<FdtBaseResponse> feedback(@Url String url, @Body FeedbackReqModel dto);
        /**
         * app 版本更新
         */
        @GET
        Observable<FdtBaseResponse<AppReleaseRespBean>> app_releases(@Url String url, @Query("versionCode") String versionCode, @Query("versionNumber") int versionNumber);
        /**
         * 未登录接口 - 从业者页面 - 获取省
         */
        @GET
        Observable<FdtBaseResponse<ProvinceBean>> provinces(@Url String url);
        /**
         * 未登录接口 - 从业者页面 - 获取市
         */
        @GET
        Observable<FdtBaseResponse<CityBean>> cities(@Url String url, @Query("provinceCode") String provinceCode);
        /**
         * 未登录接口 - 从业者页面 - 获取区
         */
        @GET
        Observable<FdtBaseResponse<AreaBean>> areas(@Url String url, @Query("cityCode") String areaCode);
        /**
         * 未登录接口 - 从业者页面 - 获取镇
         */
        @GET
        Observable<FdtBaseResponse<TownBean>> towns(@Url String url, @Query("areaCode") String areaCode);
        /**
         * 上传NFC信息
         */
        @PUT
        Observable<FdtBaseResponse> nfc_validate(@Url String url, @Body AppPractitionerNfcDTO dto);
    }

}
