/*
 * Photo record holding an album type code, an order number, a name and a server address, plus
 * nested constants for the type codes.
 */
package com.pelvevik.modulebase.mvp.model.bean;

import android.text.TextUtils;

import com.pelvevik.modulebase.mvp.BaseBean;

public class PhotoListBean extends BaseBean {

    //相册类型 1:证照影像 2:房屋影像 3:平面图
    private int photoType;

    //序号
    private int orderNumber;

    //图片本地或网络名称
    private String photoName;

    //服务器图片地址
    private String photoUrl;

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPhotoName() {
        // TextUtils.isEmpty is true for both null and "", so this getter never returns null, while
        // getPhotoUrl can.
        if (TextUtils.isEmpty(photoName)) {
            return "";
        }
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Type codes for photoType are CER 1, HOUSE 2 and PLAN 3; setPhotoType does not check its
     * values against them.
     */
    public interface PHOTO_TYPE {
        /**
         * 1:证照影像
         * 2:房屋影像
         * 3:平面图
         */
        int CER = 1;
        int HOUSE = 2;
        int PLAN = 3;
    }
}
