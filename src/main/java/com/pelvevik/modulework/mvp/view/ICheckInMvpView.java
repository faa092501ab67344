package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.modulework.mvp.model.RoomIdAuthConfigBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;

/**
 * Check-in view with list loading from IBaseLoadDataView. Its checkInError carries an audit flag
 * and a code besides the message, unlike the one in ICheckInCreateMvpView, which has no code.
 */
public interface ICheckInMvpView extends IBaseLoadDataView {

    /**
     * 关闭匹配框
     */
    void dismissMackCardDialog();

    /**
     * 获取订单编号
     * @return
     */
    String getOrderId();

    /**
     * 获取旅馆编号
     * @return
     */
    String getPlaceId();

    /**
     * 设置刷新
     */
    void setRefreshFalse();

    /**
     * 获取房间信息成功
     * @param bean
     */
    void loadCheckInInfoSucc(RoomListBean bean);

    /**
     * 获取入住时间的配置
     * @param configBean
     */
    void getRoomIdAuthConfigSucc(RoomIdAuthConfigBean configBean);

    /**
     * 验证订单信息成功
     */
    void checkOrderIdNum(boolean isSucc);

    /**
     * 入住成功
     */
    void checkInSucc(String msg);

    /**
     * 入住失败
     * @param auditFlag
     * @param code
     * @param msg
     */
    void checkInError(boolean auditFlag, String code, String msg);

    /**
     * 获取入住信息
     * @return
     */
    CheckInByCardBean getCheckInByCardBean();
}
