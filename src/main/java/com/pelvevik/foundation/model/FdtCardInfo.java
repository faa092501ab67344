/*
 * Carries the fields of one identity card reading, plus a reuse flag and a numeric id_type, and
 * passes them through an Android Parcel. The public no-argument constructor builds an empty
 * instance to be filled field by field. The Parcel constructor, called by CREATOR, rebuilds an
 * instance from the exact sequence that writeToParcel produced.
 */
package com.pelvevik.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FdtCardInfo implements Parcelable {

    public boolean reuse;
    public int id_type;
    public String sex;
    public String name;
    public String sn_id;
    public String nation;
    public String address;
    public String id_number;
    public String birthdate;
    public String nation_code;
    public String gender_code;
    public String phone_number;
    public String identify_code;
    public String validity_to;
    public String validity_from;
    public String issue_authority;
    public String url_scene_photo;
    public String url_head_portrait;

    /**
     * Fields must be read in the same order and with the same types that writeToParcel writes
     * them. A new field has to go in the same position in both methods, or every field after it is
     * misread.
     */
    protected FdtCardInfo(Parcel in) {
        // The boolean travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // read back counts as true.
        reuse = in.readByte() != 0;
        id_type = in.readInt();
        sex = in.readString();
        name = in.readString();
        sn_id = in.readString();
        nation = in.readString();
        address = in.readString();
        id_number = in.readString();
        birthdate = in.readString();
        nation_code = in.readString();
        gender_code = in.readString();
        phone_number = in.readString();
        identify_code = in.readString();
        validity_to = in.readString();
        validity_from = in.readString();
        issue_authority = in.readString();
        url_scene_photo = in.readString();
        url_head_portrait = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (reuse ? 1 : 0));
        dest.writeInt(id_type);
        dest.writeString(sex);
        dest.writeString(name);
        dest.writeString(sn_id);
        dest.writeString(nation);
        dest.writeString(address);
        dest.writeString(id_number);
        dest.writeString(birthdate);
        dest.writeString(nation_code);
        dest.writeString(gender_code);
        dest.writeString(phone_number);
        dest.writeString(identify_code);
        dest.writeString(validity_to);
        dest.writeString(validity_from);
        dest.writeString(issue_authority);
        dest.writeString(url_scene_photo);
        dest.writeString(url_head_portrait);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FdtCardInfo> CREATOR = new Creator<FdtCardInfo>() {
        @Override
        public FdtCardInfo createFromParcel(Parcel in) {
            return new FdtCardInfo(in);
        }

        @Override
        public FdtCardInfo[] newArray(int size) {
            return new FdtCardInfo[size];
        }
    };

    public FdtCardInfo() {

    }

}
