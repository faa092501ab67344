/*
 * View contract that RoomDeviceListPresenter takes in its constructor; it receives the room list
 * and can be told to stop refreshing.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.moduleequ.mvp.model.EquRoomBean;

import java.util.List;

public interface IRoomDeviceListMvpView extends IBaseLoadDataView {

    void getRoomListSucc(List<EquRoomBean> equRoomBeans);

    void setRefreshFalse();
}
