/*
 * Contract for a room-type settings screen with base loading states. It receives settings rows and
 * available room types, gives back the selected types, and is told the outcome of a state change.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulework.mvp.model.RoomSetTypeBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;

import java.util.List;

public interface IRoomTypeSetMvpView extends IBaseLoadDataView {

    /**
     * 列表
     * @param beanList
     */
    void loadDataSucc(List<RoomSetTypeBean> beanList);

    /**
     * Separate from loadDataSucc; it carries the type choices rather than the settings rows.
     */
    void loadRoomTypesSucc(List<RoomTypeBean> roomTypeList);

    /**
     * 设置刷新
     */
    void setRefreshFalse();

    /**
     * 设置房间状态
     * @param op
     * @param msg
     */
    void setRoomdTypeState(boolean op, String msg);

    /**
     * 房型
     * @return
     */
    List<String> getRoomTypes();

    /**
     * 清除列表
     */
    void clearRecyclerView();
}
