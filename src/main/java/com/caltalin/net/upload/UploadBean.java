/*
 * One upload item: a bitmap or a local path in url, the id carried into results, and whether it is
 * already uploaded; Parcelable so it can be written to a Parcel.
 */
package com.caltalin.net.upload;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class UploadBean implements Parcelable {
	public Bitmap bitmap;
	public String url;
	public boolean updated;
	public String id;

	public UploadBean() {
	}

	public UploadBean(Bitmap bitmap) {
		this(bitmap, "");
	}

	public UploadBean(Bitmap bitmap, String id) {
		this.url = "";
		this.updated = false;
		this.id = id;
		this.bitmap = bitmap;
	}

	public static final Creator<UploadBean> CREATOR = new Creator<UploadBean>() {
		@Override
		public UploadBean createFromParcel(Parcel in) {
			UploadBean bean = new UploadBean();
			// Fields are read in the order writeToParcel writes them (updated byte, bitmap, url,
			// id); changing one order without the other misreads the parcel.
			bean.updated = in.readByte() != 0;
			bean.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
			bean.url = in.readString();
			bean.id = in.readString();
			return bean;
		}

		@Override
		public UploadBean[] newArray(int size) {
			return new UploadBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeByte((byte) (updated ? 1 : 0));
		parcel.writeParcelable(bitmap, i);
		parcel.writeString(url);
		parcel.writeString(id);
	}
}
