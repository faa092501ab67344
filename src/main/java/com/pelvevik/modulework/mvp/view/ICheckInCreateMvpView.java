package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.modulework.mvp.model.PhotoListBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;

import java.util.List;

/**
 * Values for getCheckInType are 1 for no card and no face, 2 for a card, and 3 for no card with a
 * face. Values 1 and 3 equal the constants in ICheckInNoCardMvpView, so change them together.
 * getMoneyTotal returns a boxed Double, and unboxing it needs a non-null value. The getters supply
 * the check-in form, and results come back through checkInSucc, checkInError and checkOrderIdNum.
 */
public interface ICheckInCreateMvpView extends IBaseView {

    /**
     * 无证件、无人脸 入住
     */
    int NOFACE_CHECKIN = 1;
    /**
     * 携带证件的入住
     */
    int CARD_CHECKIN = 2;
    /**
     * 无证件、有人脸入住
     */
    int NOCARD_CHECKIN = 3;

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
     * 性别
     * @return
     */
    int getGenderCode();

    /**
     * 生日
     * @return
     */
    String getBirthDate();

    /**
     * 身份证号码
     * @return
     */
    String getIdCardNum();

    /**
     * 英文名姓
     * @return
     */
    String getEtFamilyNameEn();

    /**
     * 英文名
     * @return
     */
    String getEtNameEn();

    /**
     * 国籍编号
     * @return
     */
    String getNationId();

    /**
     * 入住类型
     * @return
     */
    int getCheckInType();

    /**
     * 是否有护照、通行证
     * @return
     */
    boolean getHaveCredentials();

    /**
     * 房间号
     * @return
     */
    RoomListBean getRoomBean();

    /**
     * 支付类型
     * @return
     */
    int getPayType();

    /**
     * 图片url
     * @return
     */
    String getPhotoUrl();

    /**
     * 证件列表
     * @return
     */
    List<PhotoListBean> getPhotoList();

    /**
     *订单id
     * @return
     */
    String getOrderId();

    /**
     * 订单金额
     * @return
     */
    Double getMoneyTotal();

    /**
     * 订单来源
     * @return
     */
    int getOrderResource();

    /**
     * 提示框 （0 一个按钮， 1. 两个按钮）
     * @param type
     * @param title
     * @param msg
     * @param faceTime
     */
    void showTipDialog(int type, String title, String msg, int faceTime);

    /**
     * 显示提结果框
     * @param isAudit
     * @param msg
     */
    void checkInError(boolean isAudit, String msg);

    /**
     * 入住成功
     * @param checkInId
     */
    void checkInSucc(String checkInId);

    /**
     * 获取入住对象
     * @return
     */
    CheckInByCardBean getCheckInByCardBean();

    /**
     * 验证订单信息成功
     */
    void checkOrderIdNum(boolean isSucc);
}
