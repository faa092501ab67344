/*
 * Fills a DeviceInfo from the build constants, the secure ANDROID_ID setting, the activity
 * manager's memory info and the data partition's file-system stats. Byte counts are turned into GB
 * strings through gb.
 */
package com.pelvevik.modulebase.update.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.util.Locale;

public class DeviceInfoUtils {

    /**
     * Divides by 1024 three times and keeps two decimals; Locale.ROOT fixes the decimal point as a
     * dot whatever the device language. For example 3221225472 bytes gives "3.00".
     */
    private static String gb(long bytes) {
        return String.format(Locale.ROOT, "%.2f", bytes / 1024f / 1024f / 1024f);
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.model = Build.MODEL;
        // The serial-number field receives the ANDROID_ID value, the os-version field receives
        // Build.DISPLAY, and the next line puts the manufacturer into packageName.
        info.serialNumber = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.osVersion = Build.DISPLAY;
        info.packageName = Build.MANUFACTURER;
        info.version = Build.VERSION.RELEASE;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // totalMem is the total RAM in bytes, filled in by the getMemoryInfo call just above.
        info.ramTotalSpace = gb(memoryInfo.totalMem);
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        info.romTotalSpace = gb(statFs.getTotalBytes());
        // Available bytes are those usable by applications, so the free figure can be lower than
        // total minus used.
        info.romFreeSpace = gb(statFs.getAvailableBytes());
        return info;
    }
}
