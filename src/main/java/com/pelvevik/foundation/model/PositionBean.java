/*
 * Holds one spot as a GCJ-02 and a WGS-84 latitude and longitude and moves it through a Parcel.
 * writeToParcel writes the four doubles, and CREATOR rebuilds the object through the protected
 * constructor, which reads them back in the same order.
 */
package com.pelvevik.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location in both GCJ-02 and WGS-84 coordinates, passed between activities as an extra.
 */
public class PositionBean implements Parcelable {
    private double gcjLat;
    private double gcjLon;
    private double wgsLat;
    private double wgsLon;

    public PositionBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: gcj latitude, gcj longitude, wgs latitude,
     * wgs longitude. All four are doubles, so swapping any two lines on one side would not fail;
     * it would silently mix up the coordinates.
     */
    protected PositionBean(Parcel in) {
        gcjLat = in.readDouble();
        gcjLon = in.readDouble();
        wgsLat = in.readDouble();
        wgsLon = in.readDouble();
    }

    public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {
        @Override
        public PositionBean createFromParcel(Parcel in) {
            return new PositionBean(in);
        }

        @Override
        public PositionBean[] newArray(int size) {
            // Array used when the platform unparcels several beans at once; its entries start as
            // null.
            return new PositionBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(gcjLat);
        dest.writeDouble(gcjLon);
        dest.writeDouble(wgsLat);
        dest.writeDouble(wgsLon);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only doubles and no file descriptors.
        return 0;
    }

    public double getGcjLat() {
        return gcjLat;
    }

    public void setGcjLat(double gcjLat) {
        this.gcjLat = gcjLat;
    }

    public double getGcjLon() {
        return gcjLon;
    }

    public void setGcjLon(double gcjLon) {
        this.gcjLon = gcjLon;
    }

    public double getWgsLat() {
        return wgsLat;
    }

    public void setWgsLat(double wgsLat) {
        this.wgsLat = wgsLat;
    }

    public double getWgsLon() {
        return wgsLon;
    }

    public void setWgsLon(double wgsLon) {
        this.wgsLon = wgsLon;
    }
}
