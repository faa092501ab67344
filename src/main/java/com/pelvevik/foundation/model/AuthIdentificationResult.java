/*
 * Bundles a card reading and a real-name auth response into one Parcelable, so both can travel
 * together through an Android Parcel. writeToParcel writes cardInfo and then authVO, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pelvevik.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvevik.foundation.model.response.AppRentRealNameAuth;

public class AuthIdentificationResult implements Parcelable {

    public FdtCardInfo cardInfo;
    public AppRentRealNameAuth authVO;

    public AuthIdentificationResult(FdtCardInfo cardInfo, AppRentRealNameAuth authVO) {
        this.cardInfo = cardInfo;
        this.authVO = authVO;
    }

    /**
     * The reads must follow the write order in writeToParcel. Swapping them would make each field
     * read the other's data.
     */
    protected AuthIdentificationResult(Parcel in) {
        cardInfo = in.readParcelable(FdtCardInfo.class.getClassLoader());
        authVO = in.readParcelable(AppRentRealNameAuth.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cardInfo, flags);
        dest.writeParcelable(authVO, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthIdentificationResult> CREATOR = new Creator<AuthIdentificationResult>() {
        @Override
        public AuthIdentificationResult createFromParcel(Parcel in) {
            return new AuthIdentificationResult(in);
        }

        @Override
        public AuthIdentificationResult[] newArray(int size) {
            return new AuthIdentificationResult[size];
        }
    };
}
