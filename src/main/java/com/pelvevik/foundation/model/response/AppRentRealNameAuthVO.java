/*
 * Response whose collection holds CollectionBean entries, each a parcelable set of identity fields
 * with a nested AppRealNameInfoAuthVO. isEmpty is true when the list is null or has no elements.
 * CollectionBean has the same fields as AppRentRealNameAuth but writes nine values with no
 * isChecked byte, so the two parcel layouts cannot be read as each other.
 */
package com.pelvevik.foundation.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvevik.foundation.model.BaseResponseModel;

import java.util.List;

public class AppRentRealNameAuthVO extends BaseResponseModel {

    
    /**
     * Its writeToParcel and Parcel constructor must agree on this order: five strings,
     * phoneNumber, state as an int, taskId, and then peopleInfo.
     */
    public static class CollectionBean implements Parcelable {

        public String ethnicity;
        public String gender;
        public String idCardNumber;
        public String name;
        public String permanentAddress;
        public String phoneNumber;
        public int state;
        public String taskId;
        public AppRealNameInfoAuthVO peopleInfo;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ethnicity);
            dest.writeString(this.gender);
            dest.writeString(this.idCardNumber);
            dest.writeString(this.name);
            dest.writeString(this.permanentAddress);
            dest.writeString(this.phoneNumber);
            dest.writeInt(this.state);
            dest.writeString(this.taskId);
            // flags are passed through so the nested record is written in the same context as its
            // parent.
            dest.writeParcelable(this.peopleInfo, flags);
        }

        public CollectionBean() {
        }

        protected CollectionBean(Parcel in) {
            this.ethnicity = in.readString();
            this.gender = in.readString();
            this.idCardNumber = in.readString();
            this.name = in.readString();
            this.permanentAddress = in.readString();
            this.phoneNumber = in.readString();
            this.state = in.readInt();
            this.taskId = in.readString();
            // Returns null when a null peopleInfo was written.
            this.peopleInfo = in.readParcelable(AppRealNameInfoAuthVO.class.getClassLoader());
        }

        public static final Parcelable.Creator<CollectionBean> CREATOR = new Parcelable.Creator<CollectionBean>() {
            @Override
            public CollectionBean createFromParcel(Parcel source) {
                return new CollectionBean(source);
            }

            @Override
            public CollectionBean[] newArray(int size) {
                return new CollectionBean[size];
            }
        };
    }
    /**
     * getCollection returns this same list, so changes a caller makes to it also change this
     * response.
     */
    private List<CollectionBean> collection;

    @Override
    public boolean isEmpty() {
        // Short-circuit order keeps size from being called on a null list.
        return collection == null || collection.size() == 0;
    }

    public List<CollectionBean> getCollection() {
        return collection;
    }
}
