/*
 * Contract for a time-choosing screen: it gives its room id and receives either a
 * VerifyCheckInTimeBean on success or a bare failure notice.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.VerifyCheckInTimeBean;

public interface IChooseTimeMvpView extends IBaseView {

    /**
     * 获取房间编号
     * @return
     */
    String getRoomId();

    /**
     * 验证入住时间成功
     * @param bean
     */
    void verifyTimeSucc(VerifyCheckInTimeBean bean);

    void verifyTimeFail();
}
