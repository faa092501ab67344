/*
 * Contract for a room list screen. Its presenter reads a date, order states and selected room
 * types as filters, and it receives room lists, room types and an order-state result. It can also
 * clear the list and stop the refresh indicator.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;

import java.util.List;

public interface IRoomListMvpView extends IBaseLoadDataView {

    /**
     * 获取日期
     * @return
     */
    String getDate();

    /**
     * 获取订单状态
     */
    List<Integer> getOrderState();

    /**
     * 隐藏匹配框
     */
    void dismissMackCardDialog();

    /**
     * 设置刷新
     */
    void setRefreshFalse();


    /**
     * 刷新扫描成功
     * @param orderState
     */
    void editOrderStateSucc(int orderState);


    /**
     * 获取房型
     * @return
     */
    List<String> getRoomTypes();

    /**
     * Delivers the room types, which are separate from the getRoomTypes() selection the presenter
     * reads.
     */
    void loadRoomTypesSucc(List<RoomTypeBean> list);

    /**
     * 获取列表
     * @param rooms
     */
    void loadDataSucc(List<RoomListBean> rooms);

    /**
     * 清除列表
     */
    void clearRecyclerView();
}
