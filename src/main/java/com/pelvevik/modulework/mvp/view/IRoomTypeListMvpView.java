/*
 * Contract for a room-type list screen: it receives the list of RoomTypeBean entries and a message
 * after each successful operation.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;

import java.util.List;

public interface IRoomTypeListMvpView extends IBaseView {

    /**
     * 获取列表
     * @param list
     */
    void loadDateSucc(List<RoomTypeBean> list);

    /**
     * 操作成功
     * @param msg
     */
    void roomTypeOptionSucc(String msg);
}
