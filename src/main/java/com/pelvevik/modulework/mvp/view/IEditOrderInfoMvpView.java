/*
 * Contract for an order-edit screen: it hands over the EditOrderInfoBean to submit and is told
 * when the edit succeeds.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;

public interface IEditOrderInfoMvpView extends IBaseView {

    /**
     * 编辑订单成功
     */
    void editSucc();

    /**
     * 获取编辑订单实体类
     * @return
     */
    EditOrderInfoBean getEditOrderInfoBean();
}
