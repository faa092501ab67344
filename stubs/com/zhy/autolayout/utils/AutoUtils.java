// Stand-in for AutoLayout's AutoUtils: scales a size given for the design width (application
// meta-data "design_width") to the screen width; with no design width declared sizes stay as given.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AutoUtils {
    private static int sScreenWidth, sDesignWidth;

    public static void init(Context context) {
        sScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            sDesignWidth = info.metaData == null ? 0 : info.metaData.getInt("design_width");
        } catch (PackageManager.NameNotFoundException e) {
            sDesignWidth = 0;
        }
    }

    public static int getPercentWidthSize(int val) {
        return sDesignWidth <= 0 ? val : (int) ((long) val * sScreenWidth / sDesignWidth);
    }
}
