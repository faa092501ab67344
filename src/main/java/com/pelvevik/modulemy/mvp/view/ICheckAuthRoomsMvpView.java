/*
 * Contract for a screen that supplies the checked rooms and a change-room object as input, and
 * receives the loaded room list back.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRoomBean;
import com.pelvevik.modulemy.mvp.model.ChangeRoomBean;

import java.util.List;

public interface ICheckAuthRoomsMvpView extends IBaseLoadDataView {

    List<ChangeAuthRoomBean> getCheckRooms();
    ChangeRoomBean getChangeRoom();

    void loadDataSucc(List<ChangeAuthRoomBean> data);

}
