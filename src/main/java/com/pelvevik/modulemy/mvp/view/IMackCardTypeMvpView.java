/*
 * Contract for a screen that supplies the inputs its getters return and receives the available
 * Mack card types as integers, a room list, and lock-auth success or failure.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.RoomBean;

import java.util.List;

public interface IMackCardTypeMvpView extends IBaseLoadDataView{

    void getMackCardTypeSucc(List<Integer> data);

    String getSsin();

    int getAuthType();

    String getEmployeeId();

    String getCardName();

    int getOwnerType();

    int getMackCardType();

    void getRoomListSucc(List<RoomBean> data);

    String getPsd();

    void lockAuthSucc();

    void lockAuthFail();

    void dismissMackCardDialog();

}
