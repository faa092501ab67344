// Stand-in for the Baidu map SDK's SDKInitializer: keeps the privacy consent and coordinate type;
// initialising without consent fails as the SDK does.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
    private static boolean sAgreed;
    private static CoordType sCoordType = CoordType.GCJ02;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreed = agree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!sAgreed) {
            throw new BaiduMapSDKException("privacy policy not agreed");
        }
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }
}
