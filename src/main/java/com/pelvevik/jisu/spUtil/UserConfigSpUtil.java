/*
 * Stores per-user settings (leave time, earliest check-in time, room model) in one
 * shared-preferences file. Each key is scoped by appending the current user id from
 * UserAccountInfoUtil. Each time setting has two getters: the Hm one returns the stored
 * hours:minutes text, and the other appends ":00" to give hours:minutes:seconds. Unset values fall
 * back to 12:00, 10:00 and 0.
 */
package com.pelvevik.jisu.spUtil;

import android.content.Context;

import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

public class UserConfigSpUtil {
    public static final String CONGIG_FILE_NAME = "WEISU_CONFIG_FILE";
    public static final String EARLIESTCHECKIN = "EARLIESTCHECKIN";
    public static final String LEAVE_TIME = "LEAVE_TIME";
    public static final String ROOM_MODEL = "ROOM_MODEL";

    public static void setLeaveTime(Context context, String leaveTime) {
        // The key is LEAVE_TIME followed by the user id, so another user reads a different entry.
        // The setter and both getters must build the key the same way.
        SharedPreferencesUtil.setParam(context, CONGIG_FILE_NAME, LEAVE_TIME + UserAccountInfoUtil.getUserId(context), leaveTime);
    }

    public static String getLeaveTime(Context context) {
        // Example: a stored 11:30 returns 11:30:00, and an unset value returns 12:00:00.
        return SharedPreferencesUtil.getParam(context, CONGIG_FILE_NAME, LEAVE_TIME + UserAccountInfoUtil.getUserId(context), "12:00") + ":00";
    }

    public static String getLeaveTimeHm(Context context) {
        // Appending "" turns the stored Object into a String without a cast.
        return SharedPreferencesUtil.getParam(context, CONGIG_FILE_NAME, LEAVE_TIME + UserAccountInfoUtil.getUserId(context), "12:00") + "";
    }

    public static void setEarliestCheckIn(Context context, String earliestCheckIn) {
        SharedPreferencesUtil.setParam(context, CONGIG_FILE_NAME, EARLIESTCHECKIN + UserAccountInfoUtil.getUserId(context), earliestCheckIn);
    }

    public static String getEarliestCheckIn(Context context) {
        return SharedPreferencesUtil.getParam(context, CONGIG_FILE_NAME, EARLIESTCHECKIN + UserAccountInfoUtil.getUserId(context), "10:00") + ":00";
    }

    public static String getEarliestCheckInHm(Context context) {
        return SharedPreferencesUtil.getParam(context, CONGIG_FILE_NAME, EARLIESTCHECKIN + UserAccountInfoUtil.getUserId(context), "10:00") + "";
    }

    public static void setRoomModel(Context context, int roomModel) {
        SharedPreferencesUtil.setParam(context, CONGIG_FILE_NAME, ROOM_MODEL + UserAccountInfoUtil.getUserId(context), roomModel);
    }

    public static int getRoomModel(Context context) {
        // The result is cast to Integer, so the stored value must have been written as an int
        // through setRoomModel.
        return (Integer) SharedPreferencesUtil.getParam(context, CONGIG_FILE_NAME, ROOM_MODEL + UserAccountInfoUtil.getUserId(context), 0);
    }
}
