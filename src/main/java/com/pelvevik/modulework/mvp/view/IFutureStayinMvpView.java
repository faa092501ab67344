/*
 * Contract for a future-stay screen. Its presenter reads the begin and end dates, order states and
 * selected room types as filters. It pushes back top and left header titles together with one
 * RoomListBean list per entry of the outer list, and separately the available room types.
 * clearRecyclerView lets the presenter empty the shown data before new results arrive.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.model.futureStayin.LeftTitle;
import com.pelvevik.modulework.mvp.model.futureStayin.TopTitle;

import java.util.List;

public interface IFutureStayinMvpView extends IBaseLoadDataView {
    /**
     * 获取开始时间
     * @return
     */
    String getBeginDate();

    /**
     * 获取结束时间
     * @return
     */
    String getEndDate();

    /**
     * 获取订单状态
     * @return
     */
    List<Integer> getOrderState();

    /**
     * 获取房型集合
     * @param topTitles
     * @param leftTiles
     * @param lists
     */
    void getRoomFutureSucc(List<TopTitle> topTitles, List<LeftTitle> leftTiles, List<List<RoomListBean>> lists);

    /**
     * 设置房型
     * @param roomTypes
     */
    void loadRoomTypesSucc(List<RoomTypeBean> roomTypes);

    /**
     * 清除列表
     */
    void clearRecyclerView();

    /**
     * 获取房型
     * @return
     */
    List<String> getRoomTypes();
}
