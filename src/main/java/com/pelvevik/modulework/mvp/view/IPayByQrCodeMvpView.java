package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulework.mvp.model.QrCodesBean;

import java.util.List;

/**
 * QR code payment view. payResult reports a code and a message, and getEntryId and getQrCodesBean
 * supply the request data.
 */
public interface IPayByQrCodeMvpView extends IBaseView {
    /**
     * 请求结果
     * @param code
     * @param msg
     */
    void payResult(int code, String msg);

    /**
     * 获取入住id
     * @return
     */
    String getEntryId();

    /**
     * 获取二维码
     * @return
     */
    List<QrCodesBean> getQrCodesBean();

}
