/*
 * Retrofit service for the message endpoints: every method takes the full request address through
 * @Url and returns an rx Observable that emits a BaseResponse wrapping the bean for that endpoint.
 * The annotated arguments are appended as query parameters; Retrofit leaves out a query parameter
 * whose value is null, such as a null isRead, and turns the type list into one type pair per
 * element, so the list [1, 2] becomes type=1&type=2.
 */
package com.pelvevik.moduleim.api;

import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.moduleim.mvp.model.MsgDeatailBean;
import com.pelvevik.moduleim.mvp.model.MsgListBean;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ImApi {

    /**
     * 获取系统消息列表
     * @param page              页码
     * @param perPage           每页显示数量
     * @param isRead            是否已读
     * @param type              消息类型
     * @param publishedAfter    起始日期
     * @return BaseResponse<MsgSystemBean>
     */
    @GET
    Observable<BaseResponse<MsgSystemBean>> getMsgSystemList(@Url String url,
                                                             @Query("page") int page,
                                                             @Query("perPage") int perPage,
                                                             @Query("read") Boolean isRead,
                                                             @Query("type") int type,
                                                             @Query("publishedAfter") String publishedAfter);

    /**
     * 获取消息列表
     * @param page              页码
     * @param perPage           每页显示数量
     * @param type              消息类型
     * @param startTime         开始日期，起始日期
     * @param endTime           结束日期，终止日期
     * @return BaseResponse<MsgListBean>
     */
    @GET
    Observable<BaseResponse<MsgListBean>> getMsgList(@Url String url,
                                                     @Query("page") int page,
                                                     @Query("perPage") int perPage,
                                                     @Query("type") List<Integer> type,
                                                     @Query("startTime") String startTime,
                                                     @Query("endTime") String endTime);

    @GET
    Observable<BaseResponse<MsgDeatailBean>> getMsgDetail(@Url String url);
}
