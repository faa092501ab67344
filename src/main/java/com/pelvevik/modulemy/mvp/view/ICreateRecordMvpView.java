/*
 * Contract for a screen that supplies a room id and receives a room-name verification result,
 * integer upload progress and the uploaded plan's URL.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.VerifyRoomNameBean;

public interface ICreateRecordMvpView extends IBaseView{

    String getRoomId();

    void verifyRoomNameSucc(VerifyRoomNameBean data);

    void uploadPercent(int percent);

    void uploadRoomPlanSucc(String url);
}
