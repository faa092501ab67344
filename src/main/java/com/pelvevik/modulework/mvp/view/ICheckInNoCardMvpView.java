package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.CheckInNoCardResultBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;

import java.util.List;

/**
 * Check-in without a card. It uses only types 1 and 3, with the same values as
 * ICheckInCreateMvpView, and has no type 2. showChargeDialog takes the offered charge modes as
 * Integers, and setChargeMode and getChargeMode hold the chosen one.
 */
public interface ICheckInNoCardMvpView extends IBaseView {

    /**
     * 无证件、无人脸 入住
     */
    int NOFACE_CHECKIN = 1;

    /**
     * 无证件、有人脸入住
     */
    int NOCARD_CHECKIN = 3;

    void noCardCheckInSucc(String checkInId);

    void noFaceCheckinSucc();

    /**
     * Receives the result bean when the check-in still needs payment, in place of
     * noCardCheckInSucc.
     */
    void noCardCheckInNeedPay(CheckInNoCardResultBean resultBean);

    /**
     * 提示框 （0 一个按钮， 1. 两个按钮）
     * @param type
     * @param title
     * @param msg
     * @param faceTime
     */
    void showTipDialog(int type, String title, String msg, int faceTime);

    /**
     * 姓名
     * @return
     */
    String getCheckInName();

    /**
     * 手机号码
     * @return
     */
    String getPhoneNum();


    /**
     * 身份证号码
     * @return
     */
    String getIdCardNum();

    /**
     * 图片url
     * @return
     */
    String getPhotoUrl();

    /**
     * 房间号
     * @return
     */
    RoomListBean getRoomBean();

    /**
     * 入住类型
     * @return
     */
    int getCheckInType();

    String getPlaceId();


    /**
     * 收费方式弹框
     * @param list
     */
    void showChargeDialog(List<Integer> list);

    /**
     * 设置收费方式
     * @param mode
     */
    void setChargeMode(int mode);

    /**
     * 获取收费方式
     * @return
     */
    int getChargeMode();
}
