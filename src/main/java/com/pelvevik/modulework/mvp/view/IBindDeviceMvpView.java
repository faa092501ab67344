/*
 * Contract a bind-device screen implements: it supplies a room id and an imei and receives the
 * bind result.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;

public interface IBindDeviceMvpView extends IBaseView {

    /**
     * 获取房间编号
     * @return
     */
    String getRoomId();

    /**
     * 绑定成功
     */
    void bindLockSucc();

    /**
     * imei
     * @return
     */
    String getImei();

    void bindLockFail();

}
