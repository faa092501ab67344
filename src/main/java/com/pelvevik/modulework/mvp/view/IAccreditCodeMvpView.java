/*
 * Callback contract for a screen that receives an AccreditCodeBean once its code has been fetched.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.AccreditCodeBean;

public interface IAccreditCodeMvpView extends IBaseView {

    /**
     * 获取二维码成功
     * @param bean
     */
    void getErcodeSucc(AccreditCodeBean bean);
}
