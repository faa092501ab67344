/*
 * Contract for a check-in-again screen: it receives a room list, a success notice, or an error
 * with a dialog flag.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.RoomListBean;

import java.util.List;

public interface ICheckInAgainMvpView extends IBaseView {

    void checkInAgainError(boolean showDialog, String title, String message);

    void checkInAgainSucc();

    void loadDataSucc(List<RoomListBean> list);
}
