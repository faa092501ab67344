/*
 * Describes one photo by position, URL and name, and exposes these through the adapter package's
 * PhotoBean interface as number, url and tag. Adapter code can therefore handle it without knowing
 * the field names. As a Parcelable it writes order_number, photo_url and photo_name in that order,
 * and CREATOR reads them back the same way.
 */
package com.pelvevik.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoBean implements Parcelable, com.pelvevik.foundation.adapter.PhotoBean {

    public int order_number;
    public String photo_url;
    public String photo_name;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_number);
        dest.writeString(this.photo_url);
        dest.writeString(this.photo_name);
    }

    @Override
    public int getNumber() {
        return order_number;
    }

    @Override
    public void setNumber(int order_number) {
        this.order_number = order_number;
    }

    @Override
    public String getUrl() {
        return photo_url;
    }

    @Override
    public void setUrl(String photo_url) {
        this.photo_url = photo_url;
    }

    @Override
    public String getTag() {
        return photo_name;
    }

    @Override
    public void setTag(String photo_name) {
        this.photo_name = photo_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            // There is no Parcel constructor, so CREATOR fills a default-constructed instance
            // directly. Its reads must keep the int, string, string order used by writeToParcel.
            PhotoBean photoBean = new PhotoBean();
            photoBean.order_number = source.readInt();
            photoBean.photo_url = source.readString();
            photoBean.photo_name = source.readString();
            return photoBean;
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
