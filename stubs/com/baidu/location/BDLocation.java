// Stand-in for the Baidu location SDK's BDLocation: one fix of the LocationClient stand-in. It
// carries the coordinates, type and time; the area code, address and the area's names come from the setting
// "baidu.location" ("lat,lng[,adCode[,address[,province,city,district]]]", area code "000000" when not given);
// POI and motion data are not known (null or 0).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double mLatitude, mLongitude;
    private final int mLocType;
    private final String mTime;

    public BDLocation(double latitude, double longitude, int locType, String time) {
        mLatitude = latitude;
        mLongitude = longitude;
        mLocType = locType;
        mTime = time;
    }

    public double getLatitude() { return mLatitude; }
    public double getLongitude() { return mLongitude; }
    public void setLatitude(double latitude) { mLatitude = latitude; }
    public void setLongitude(double longitude) { mLongitude = longitude; }
    public int getLocType() { return mLocType; }
    public String getTime() { return mTime; }
    /**
     * Fixed at 0 in this stub, unlike the SDK, which fills these from each fix.
     */
    public float getRadius() { return 0; }
    public float getSpeed() { return 0; }
    public int getSatelliteNumber() { return 0; }
    public double getAltitude() { return 0; }
    public float getDirection() { return 0; }
    public int getOperators() { return 0; }
    public String getAddrStr() { return setting(3, null); }
    public String getAdCode() { return setting(2, "000000"); }

    /**
     * The property is read again on each call rather than kept with the fix, so setLatitude leaves
     * the address unchanged; with "31.2,121.5,310115", index 2 gives "310115" and index 3 gives
     * null.
     */
    private static String setting(int i, String def) {
        String[] parts = System.getProperty("baidu.location", "0,0").split(",", 7);
        return parts.length > i ? parts[i].trim() : def;
    }
    public String getCountry() { return null; }
    public String getProvince() { return setting(4, null); }
    public String getCity() { return setting(5, null); }
    public String getDistrict() { return setting(6, null); }
    public String getStreet() { return null; }
    public String getLocationDescribe() { return null; }
    public String getNetworkLocationType() { return null; }
    public List<Poi> getPoiList() { return null; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeInt(mLocType);
        dest.writeString(mTime);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readDouble(), in.readDouble(), in.readInt(), in.readString());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
