/*
 * Carries identity details, a phone number, a numeric state, a task id and a nested
 * AppRealNameInfoAuthVO through an Android Parcel, together with the isChecked field inherited
 * from FdtBaseBean. writeToParcel and the Parcel constructor handle ten values in one fixed order.
 */
package com.pelvevik.foundation.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvevik.foundation.net.http.FdtBaseBean;

/**
 * 租车发起人真实姓名认证
 * */
public class AppRentRealNameAuth extends FdtBaseBean  implements Parcelable {

    public String ethnicity;
    public String gender;
    public String idCardNumber;
    public String name;
    public String permanentAddress;
    public String phoneNumber;
    /**
     * A primitive int, so it defaults to 0 and is written with writeInt, unlike the boxed state in
     * AppRealNameInfoAuthVO.
     */
    public int state;
    public String taskId;
    /**
     * May be null, because writeParcelable and readParcelable encode and restore null.
     */
    public AppRealNameInfoAuthVO peopleInfo;

    public static final Parcelable.Creator<AppRentRealNameAuth> CREATOR = new Parcelable.Creator<AppRentRealNameAuth>() {
        @Override
        public AppRentRealNameAuth createFromParcel(Parcel source) {
            return new AppRentRealNameAuth(source);
        }

        @Override
        public AppRentRealNameAuth[] newArray(int size) {
            return new AppRentRealNameAuth[size];
        }
    };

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
        dest.writeParcelable(this.peopleInfo, flags);
        // isChecked travels as a single byte, 1 for true and 0 for false, and the constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public AppRentRealNameAuth() {
    }


    protected AppRentRealNameAuth(Parcel in) {
        this.ethnicity = in.readString();
        this.gender = in.readString();
        this.idCardNumber = in.readString();
        this.name = in.readString();
        this.permanentAddress = in.readString();
        this.phoneNumber = in.readString();
        this.state = in.readInt();
        this.taskId = in.readString();
        // Passing the AppRealNameInfoAuthVO class loader lets the Parcel resolve that class and
        // its CREATOR when rebuilding the nested object.
        this.peopleInfo = in.readParcelable(AppRealNameInfoAuthVO.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
    }
}
